/*
 * Stand-in for the outside services, not their code: the MiFi device at its fixed address (a plain
 * stand-in whose zone StandInServer.deviceZone sets), the exchange-rate service (the seed's small
 * rate table), the public IP lookup (the caller's own address) and the country of an IP address
 * (the seed's small range table).
 */
package com.mirarex.travel.hotspot.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirarex.travel.hotspot.standin.StandInServer.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.mirarex.travel.hotspot.standin.StandInServer.obj;
import static com.mirarex.travel.hotspot.standin.StandInServer.text;

class Outside {

    Outside(StandInServer server) {
        JsonObject device = server.seed.getAsJsonObject("device");
        server.open("get_device_zone", call -> StandInServer.deviceZone == null ? StandInServer.NO_ANSWER
                : obj("zone", StandInServer.deviceZone));
        server.open("get_mifi_id", call -> StandInServer.deviceZone == null ? StandInServer.NO_ANSWER
                : obj("mifi_id", text(device, "mifi_id")));
        server.open("get_mifi_info", call -> {
            if (StandInServer.deviceZone == null) return StandInServer.NO_ANSWER;
            JsonObject info = device.deepCopy();
            info.addProperty("zone", StandInServer.deviceZone);
            return info;
        });
        server.open("activate_device", call -> {
            if (StandInServer.deviceZone == null) return StandInServer.NO_ANSWER;
            StandInServer.deviceZone = "GREEN";
            return obj("mifi_id", text(device, "mifi_id"), "zone", StandInServer.deviceZone, "result", "success");
        });

        server.open("latest", call -> {
            JsonObject table = server.seed.getAsJsonObject("rates");
            String base = call.field("base") != null ? call.field("base") : text(table, "base");
            if (!table.has(base) || base.equals("base")) throw new Reply(400, obj("error", "Base '" + base + "' is not supported."));
            JsonObject rates = new JsonObject();
            String symbols = call.field("symbols");
            for (String code : symbols != null ? symbols.split(",") : table.keySet().toArray(new String[0])) {
                if (code.equals("base")) continue;
                if (!table.has(code)) throw new Reply(400, obj("error", "Symbols '" + symbols + "' are invalid."));
                rates.addProperty(code, Math.round(table.get(code).getAsDouble() / table.get(base).getAsDouble() * 1e6) / 1e6);
            }
            return obj("base", base, "date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), "rates", rates);
        });

        server.open("", call -> call.callerAddress() + "\n");
        server.open("country_name", call -> {
            String[] path = call.exchange.getRequestURI().getPath().split("/");
            long ip = ipv4(path.length > 1 ? path[1] : "");
            for (JsonElement e : server.list("ipCountries")) {
                JsonObject range = e.getAsJsonObject();
                if (ip >= ipv4(text(range, "from")) && ip <= ipv4(text(range, "to"))) return text(range, "country") + "\n";
            }
            return "Undefined\n";
        });
    }

    /** The IPv4 address as a number; -1 when it is not one. */
    private static long ipv4(String address) {
        String[] parts = address.split("\\.");
        if (parts.length != 4) return -1;
        long ip = 0;
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) return -1;
            ip = ip * 256 + Integer.parseInt(part);
        }
        return ip;
    }
}
