/*
 * Stand-in for the backend's bookings, not its code: saved cards, orders, free orders and their
 * vouchers, portable WiFi reservations, promo codes, cancellations, the MiFi device's plans and
 * upgrades, and rental history, kept in memory. Charging a card is billing: charge() answers
 * unpaid unless a test sets StandInServer.billingPaid. Free orders and vouchers involve no billing.
 */
package com.mirarex.travel.hotspot.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirarex.travel.hotspot.standin.Accounts.Account;
import com.mirarex.travel.hotspot.standin.StandInServer.Call;
import com.mirarex.travel.hotspot.standin.StandInServer.Reply;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static com.mirarex.travel.hotspot.standin.StandInServer.find;
import static com.mirarex.travel.hotspot.standin.StandInServer.message;
import static com.mirarex.travel.hotspot.standin.StandInServer.now;
import static com.mirarex.travel.hotspot.standin.StandInServer.obj;
import static com.mirarex.travel.hotspot.standin.StandInServer.text;

/**
 * The constructor copies the seed promo codes, attaches each seed card to the account found by its
 * email, and groups the seed MiFi plans by device serial. It then registers the routes for cards,
 * orders, vouchers, promo codes, reservations and MiFi devices. It reads server.catalogue and
 * server.accounts, so both must exist before this object is built. A posted order first goes
 * through price, which fills each line from the catalogue and adds up SellingPrice times tickets.
 * A paid order then goes through charge, and a free order through the voucher and daily-limit
 * checks, before it is added to the user's orders. A reservation uses up an Available promo code
 * by marking it Redeemed. The one counter, numbers, gives order references, generated promo codes,
 * reservation numbers and MiFi order numbers, starting at 1001.
 */
class Bookings {

    /** The campaign whose WiFi plans its partner pays for: reservations under it charge nothing. */
    private static final String PARTNER_PAID_CAMPAIGN = "3c18d157-e83d-44c4-9b9d-211ba6fa";

    private final StandInServer server;
    private final Catalogue catalogue;
    private final AtomicInteger numbers = new AtomicInteger(1000);
    private final JsonArray promoCodes;
    /** The MiFi device plans by device serial number. */
    private final Map<String, JsonArray> devicePlans = new ConcurrentHashMap<>();

    Bookings(StandInServer server) {
        this.server = server;
        this.catalogue = server.catalogue;
        promoCodes = server.list("promoCodes").deepCopy();
        for (JsonElement e : server.list("cards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            Account owner = server.accounts.byEmail.get(text(card, "Email").toLowerCase());
            card.remove("Email");
            owner.cards.put(text(card, "PaymentToken"), card);
        }
        for (JsonElement e : server.list("mifiOrders")) {
            devicePlans.computeIfAbsent(text(e.getAsJsonObject(), "mifi_id"), serial -> new JsonArray()).add(e.deepCopy());
        }

        server.authed("CardDetails", (call, user) -> obj("CardDetailListResultData", user.cards.values()));
        server.authed("PostCardDetails", this::saveCards);
        server.authed("ChangePrimaryCreditCard", (call, user) -> {
            JsonObject chosen = user.cards.get(text(body(call), "PaymentToken"));
            if (chosen == null) return message("404", "There is no such card.");
            for (JsonObject card : user.cards.values()) setPrimary(card, card == chosen);
            return message("200", "Primary card changed.");
        });
        server.authed("DeleteCreditCard", (call, user) -> {
            JsonObject removed = user.cards.remove(text(body(call), "PaymentToken"));
            if (removed == null) return message("404", "There is no such card.");
            if (removed.get("IsDefault").getAsBoolean() && !user.cards.isEmpty()) setPrimary(user.cards.values().iterator().next(), true);
            return message("200", "Card deleted.");
        });

        server.authed("Order", (call, user) -> obj("OrderHeaderListResultData", user.orders));
        server.authed("PostOrder", this::order);
        server.authed("PostFreeOrder", this::freeOrder);
        server.authed("ValidateFreeVouchersDailyLimit", this::dailyLimit);
        server.authed("ValidateFreeVouchers", (call, user) -> {
            String refusal = voucherRefusal(user, call.need("packageOptionsId"));
            return obj("Status", 200, "Message", refusal == null ? "Available" : refusal, "Availablity", refusal == null);
        });
        server.authed("RedeemFreeVouchers", this::redeem);

        server.authed("GetPromoCodeDetail", (call, user) -> {
            JsonObject code = find(promoCodes, "PromoCode", call.need("promoCode"));
            return code == null ? message(400, "This promo code is not valid.") : promoDetail(code);
        });
        server.authed("GeneratePromoCode", this::generatePromoCode);
        server.authed("PostWifiReservation", this::reserve);
        server.authed("GetWifiReservations", (call, user) -> obj("Id", 1, "Status", 200, "IsCanceled", false,
                "IsCompleted", true, "IsFaulted", false, "Reservations", user.reservations));
        server.authed("PostWifiCancellation", this::cancel);

        server.open("GetOrder", call -> {
            JsonArray plans = devicePlans.get(call.need("MifiSerial"));
            if (plans == null) return obj("Status", 404, "Message", "Unknown device.", "item_list", new JsonArray());
            JsonArray items = plans.deepCopy();
            if (find(plans, "status", "UNUSED") == null) items.add(upgradeOffer(plans));
            return obj("Status", 200, "Message", "OK", "item_list", items);
        });
        server.authed("UpgradeDataPlan", (call, user) -> upgrade(user, call.need("MifiId"), call.need("PlanId")));
        server.authed("UpgradeDataPlanBySerialNo", (call, user) ->
                upgrade(user, call.need("MifiSerialNo"), server.seed.get("upgradePlan").getAsString()));
        server.authed("RentalPackagesByOrderId", (call, user) -> {
            JsonObject rental = find(server.list("rentals"), "orderID", call.need("OrderId"));
            JsonArray result = new JsonArray();
            if (rental != null) result.add(rental);
            return obj("Result", result);
        });
        server.authed("WifiHistory", (call, user) -> {
            JsonObject rental = find(server.list("rentals"), "orderID", call.need("OrderId"));
            return obj("RentalPkgHistoryList", rental == null ? new JsonArray() : rental.get("RentalPkgHistoryList"));
        });
    }

    /**
     * Billing stand-in: the card to charge is the given saved card or the primary one. Answers null
     * when paid, else why not; it stays unpaid unless a test sets StandInServer.billingPaid.
     */
    private static String charge(Account user, String paymentToken, double amount) {
        JsonObject card = paymentToken == null || paymentToken.isEmpty() ? user.primaryCard() : user.cards.get(paymentToken);
        if (card == null) return "There is no card to charge.";
        if (!StandInServer.billingPaid) return "The payment of " + amount + " was not completed: the card was not charged.";
        return null;
    }

    private static JsonObject body(Call call) {
        return call.json.isJsonObject() ? call.json.getAsJsonObject() : new JsonObject();
    }

    private static void setPrimary(JsonObject card, boolean primary) {
        card.addProperty("IsDefault", primary);
    }

    /** Saves the cards of the request; the stand-in issues each card's payment token. */
    private Object saveCards(Call call, Account user) {
        JsonArray list = body(call).has("CardList") ? body(call).getAsJsonArray("CardList") : new JsonArray();
        if (list.size() == 0) return message("401", "No card to save.");
        Calendar today = Calendar.getInstance();
        for (JsonElement e : list) {
            JsonObject card = e.getAsJsonObject();
            int year = card.has("ExpireYear") ? card.get("ExpireYear").getAsInt() : 0;
            int month = card.has("ExpireMonth") ? card.get("ExpireMonth").getAsInt() : 0;
            if (year < today.get(Calendar.YEAR) || year == today.get(Calendar.YEAR) && month < today.get(Calendar.MONTH) + 1) {
                return message("401", "The card has expired.");
            }
        }
        for (JsonElement e : list) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            String token = "tok_" + UUID.randomUUID().toString().replace("-", "");
            card.addProperty("Id", UUID.randomUUID().toString());
            card.addProperty("PaymentToken", token);
            // The first card is primary; a card sent with IsDefault takes that over.
            boolean primary = user.cards.isEmpty() || card.has("IsDefault") && card.get("IsDefault").getAsBoolean();
            if (primary) for (JsonObject other : user.cards.values()) setPrimary(other, false);
            setPrimary(card, primary);
            user.cards.put(token, card);
        }
        return message("200", "Card saved.");
    }

    /** The product, package and option of a package option id, or a 400 answer. */
    private JsonObject[] option(String optionId) throws Reply {
        for (JsonObject product : catalogue.products.values()) {
            for (JsonElement pkg : product.getAsJsonArray("ProductPackages")) {
                JsonArray options = pkg.getAsJsonObject().getAsJsonArray("PackageOptions");
                JsonObject option = options == null ? null : find(options, "Id", optionId);
                if (option != null) return new JsonObject[]{product, pkg.getAsJsonObject(), option};
            }
        }
        throw new Reply(400, message("400", "There is no package option " + optionId));
    }

    /**
     * Prices each line of a posted order from the catalogue and fills what the backend fills: order
     * and booking numbers, status, product name and image, vouchers with their QR codes. Answers the
     * total, or a refusal when free is asked and a line is not a free voucher.
     */
    private double price(Account user, JsonObject order, boolean free) throws Reply {
        if (!order.has("OrderDetail") || order.getAsJsonArray("OrderDetail").size() == 0) {
            throw new Reply(400, message(free ? 400 : "400", "The order has no items."));
        }
        String orderId = UUID.randomUUID().toString();
        String reference = "HS" + numbers.incrementAndGet();
        JsonArray vouchers = new JsonArray();
        double total = 0;
        int line = 0;
        for (JsonElement d : order.getAsJsonArray("OrderDetail")) {
            JsonObject detail = d.getAsJsonObject();
            JsonObject product = catalogue.product(text(detail, "ProductId"));
            String bookingNo = reference + "-" + (++line);
            double amount = 0;
            JsonArray packages = new JsonArray();
            JsonArray lines = detail.has("OrderProductPkgOption") ? detail.getAsJsonArray("OrderProductPkgOption") : new JsonArray();
            if (lines.size() == 0) throw new Reply(400, message(free ? 400 : "400", "Choose a package for " + text(product, "Name") + "."));
            for (JsonElement o : lines) {
                JsonObject pkgLine = o.getAsJsonObject();
                JsonObject[] found = option(text(pkgLine, "ProductPackageOptionsId"));
                JsonObject option = found[2];
                if (free && !option.get("IsFreeVoucher").getAsBoolean()) {
                    throw new Reply(400, message(400, text(option, "Description") + " is not a free voucher."));
                }
                int tickets = tickets(pkgLine);
                String voucherNo = bookingNo + "-" + text(option, "Id").substring(0, 8);
                pkgLine.addProperty("VoucherId", voucherNo);
                pkgLine.addProperty("QRCodeImageURL", server.address() + "/img/qr/" + voucherNo + ".png");
                pkgLine.addProperty("PackageName", text(option, "Description"));
                pkgLine.addProperty("OriginalPrice", option.get("OriginalPrice").getAsDouble());
                pkgLine.addProperty("SellingPrice", option.get("SellingPrice").getAsDouble());
                pkgLine.addProperty("TotalAmount", option.get("SellingPrice").getAsDouble() * tickets);
                amount += option.get("SellingPrice").getAsDouble() * tickets;
                for (int ticket = 1; ticket <= tickets; ticket++) {
                    vouchers.add(obj("OrderId", orderId, "VoucherNo", voucherNo + "-" + ticket, "PackageOptionId", text(option, "Id"),
                            "VoucherUrl", server.address() + "/img/voucher/" + voucherNo + "-" + ticket + ".pdf"));
                }
                // The order's packages list what was ordered of each: its options with count and voucher
                JsonObject ordered = find(packages, "Id", text(found[1], "Id"));
                if (ordered == null) {
                    ordered = found[1].deepCopy();
                    ordered.add("PackageOptions", new JsonArray());
                    packages.add(ordered);
                }
                JsonObject orderedOption = option.deepCopy();
                for (String key : new String[]{"ProductPackageOptionsId", "VoucherId", "QRCodeImageURL", "TotalAmount"}) {
                    orderedOption.add(key, pkgLine.get(key));
                }
                orderedOption.addProperty("TotalTickets", tickets);
                orderedOption.addProperty("ProductPackageId", text(found[1], "Id"));
                orderedOption.addProperty("PackageOptionName", text(option, "Description"));
                orderedOption.addProperty("RedeemTickets", "0");
                orderedOption.addProperty("RedeemDate", NO_DATE);
                ordered.getAsJsonArray("PackageOptions").add(orderedOption);
            }
            detail.addProperty("Id", UUID.randomUUID().toString());
            detail.addProperty("OrderId", orderId);
            detail.addProperty("BookingNo", bookingNo);
            detail.addProperty("StatusId", free ? 0 : 1);
            detail.addProperty("StatusName", "Confirmed");
            detail.addProperty("TicketDate", isoDate(text(detail, "TicketDate")));
            detail.addProperty("RedeemDate", NO_DATE);
            detail.addProperty("CancelDate", NO_DATE);
            detail.addProperty("RefundDate", NO_DATE);
            detail.addProperty("Name", text(product, "Name"));
            detail.addProperty("Description", text(product, "SubTitle"));
            detail.addProperty("ImageUrl", text(product, "ImageUrl"));
            detail.addProperty("QRCodeImageURL", server.address() + "/img/qr/" + bookingNo + ".png");
            detail.addProperty("OrderDate", now());
            detail.addProperty("ConfirmedDate", now());
            detail.addProperty("IsFreeVoucher", free);
            detail.addProperty("ExpireDate", text(product, "ExpireDate").isEmpty() ? NO_DATE : text(product, "ExpireDate"));
            detail.addProperty("TotalAmount", amount);
            detail.add("ProductPkg", packages);
            total += amount;
        }
        JsonObject header = order.has("Order") ? order.getAsJsonObject("Order") : new JsonObject();
        header.addProperty("OrderReference", reference);
        header.addProperty("OrderDate", now());
        header.addProperty("CustomerId", user.id());
        if (text(header, "Email").isEmpty()) header.addProperty("Email", user.email());
        header.addProperty("TotalAmount", total);
        order.add("Order", header);
        order.add("CebuVoucherList", vouchers);
        return total;
    }

    /** The date the backend sends for "none". */
    private static final String NO_DATE = "1900-01-01T00:00:00";

    /** A posted date ("2026-12-20", "20 Dec 2026" or "Dec 20, 2026") as the backend returns dates. */
    private static String isoDate(String date) throws Reply {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "dd MMM yyyy", "MMM dd, yyyy"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(format.parse(date.trim()));
            } catch (ParseException e) {
                // try the next form
            }
        }
        throw new Reply(400, message(400, "Not a date: " + date));
    }

    private static int tickets(JsonObject line) {
        return Math.max(line.has("TotalTickets") ? line.get("TotalTickets").getAsInt() : 1, 1);
    }

    private Object order(Call call, Account user) throws Reply {
        JsonObject order = body(call).deepCopy();
        double total = price(user, order, false);
        JsonObject payment = order.has("Payment") ? order.getAsJsonObject("Payment") : new JsonObject();
        String unpaid = charge(user, text(payment, "PaymentToken"), total);
        if (unpaid != null) return message("402", unpaid);
        payment.addProperty("TotalBillAmount", total);
        JsonObject card = text(payment, "PaymentToken").isEmpty() ? user.primaryCard() : user.cards.get(text(payment, "PaymentToken"));
        payment.addProperty("Last4Digits", text(card, "Last4Digits"));
        order.add("Payment", payment);
        user.orders.add(order);
        return message("200", "Order placed.");
    }

    private Object freeOrder(Call call, Account user) throws Reply {
        JsonObject order = body(call).deepCopy();
        price(user, order, true);
        for (JsonElement d : order.getAsJsonArray("OrderDetail")) {
            JsonObject detail = d.getAsJsonObject();
            for (JsonElement o : detail.getAsJsonArray("OrderProductPkgOption")) {
                JsonObject pkgLine = o.getAsJsonObject();
                String refusal = voucherRefusal(user, text(pkgLine, "ProductPackageOptionsId"));
                if (refusal == null) refusal = dailyRefusal(text(detail, "ProductId"), text(detail, "TicketDate"), tickets(pkgLine));
                if (refusal != null) return message(400, refusal);
            }
        }
        user.orders.add(order);
        return message(200, "Voucher saved to your bookings.");
    }

    /** Why the user may not take this free voucher now, or null when they may. */
    private String voucherRefusal(Account user, String optionId) throws Reply {
        JsonObject option = option(optionId)[2];
        boolean oncePerLife = option.has("IsOncePerLifeTime") && option.get("IsOncePerLifeTime").getAsBoolean();
        boolean oneActive = option.has("IsOneActiveAtOneTime") && option.get("IsOneActiveAtOneTime").getAsBoolean();
        for (JsonElement o : user.orders) {
            for (JsonElement d : o.getAsJsonObject().getAsJsonArray("OrderDetail")) {
                JsonObject detail = d.getAsJsonObject();
                for (JsonElement p : detail.getAsJsonArray("OrderProductPkgOption")) {
                    if (!text(p.getAsJsonObject(), "ProductPackageOptionsId").equals(optionId)) continue;
                    if (oncePerLife) return "This voucher can be taken once only.";
                    if (oneActive && detail.get("StatusId").getAsInt() == 0) return "Use the voucher you have before taking another.";
                }
            }
        }
        return null;
    }

    /** Why the day's free vouchers of a product cannot cover the quantity, or null when they can. */
    private String dailyRefusal(String productId, String date, int quantity) throws Reply {
        JsonObject product = catalogue.product(productId);
        String day = isoDate(date).split("T")[0];
        int limit = Integer.MAX_VALUE;
        for (JsonElement pkg : product.getAsJsonArray("ProductPackages")) {
            for (JsonElement o : pkg.getAsJsonObject().getAsJsonArray("PackageOptions")) {
                JsonObject option = o.getAsJsonObject();
                if (option.get("IsFreeVoucher").getAsBoolean() && !option.get("IsUnlimitedQuantity").getAsBoolean()) {
                    limit = Math.min(limit, option.get("Quantity").getAsInt());
                }
            }
        }
        int taken = 0;
        for (Account account : server.accounts.byEmail.values()) {
            for (JsonElement o : account.orders) {
                for (JsonElement d : o.getAsJsonObject().getAsJsonArray("OrderDetail")) {
                    JsonObject detail = d.getAsJsonObject();
                    if (detail.get("IsFreeVoucher").getAsBoolean() && text(detail, "ProductId").equals(productId)
                            && text(detail, "TicketDate").split("T")[0].equals(day)) {
                        taken += tickets(detail);
                    }
                }
            }
        }
        return taken + quantity <= limit ? null : "Only " + Math.max(limit - taken, 0) + " left for this day.";
    }

    private Object dailyLimit(Call call, Account user) throws Reply {
        int quantity;
        try {
            quantity = Integer.parseInt(call.need("RequestingQty").trim());
        } catch (NumberFormatException e) {
            throw new Reply(400, message(400, "RequestingQty must be a whole number."));
        }
        String refusal = dailyRefusal(call.need("ProductId"), call.need("EffectiveDate"), quantity);
        return obj("Status", 200, "Message", refusal == null ? "Available" : refusal, "Availablity", refusal == null);
    }

    private Object redeem(Call call, Account user) throws Reply {
        String orderId = call.need("OrderId");
        String productId = call.need("ProductId");
        for (JsonElement o : user.orders) {
            for (JsonElement d : o.getAsJsonObject().getAsJsonArray("OrderDetail")) {
                JsonObject detail = d.getAsJsonObject();
                if (!text(detail, "OrderId").equals(orderId) || !text(detail, "ProductId").equals(productId)) continue;
                if (!detail.get("IsFreeVoucher").getAsBoolean()) return message(400, "Only free vouchers are redeemed here.");
                if (detail.get("StatusId").getAsInt() == 2) return message(400, "This voucher has already been redeemed.");
                detail.addProperty("StatusId", 2);
                detail.addProperty("StatusName", "Redeemed");
                detail.addProperty("RedeemDate", now());
                for (JsonElement pkg : detail.getAsJsonArray("ProductPkg")) {
                    for (JsonElement p : pkg.getAsJsonObject().getAsJsonArray("PackageOptions")) {
                        JsonObject option = p.getAsJsonObject();
                        if (!text(option, "ProductPackageOptionsId").equals(call.field("PackageOptionsId"))) continue;
                        option.addProperty("RedeemTickets", option.get("TotalTickets").getAsString());
                        option.addProperty("RedeemDate", now());
                    }
                }
                return message(200, "Voucher redeemed.");
            }
        }
        return message(404, "There is no such voucher.");
    }

    /** The WiFi product the promo codes give, as its first package: PackageVoucher. */
    private JsonObject wifiPackageVoucher() {
        JsonObject product = catalogue.products.get(server.list("wifiProducts").get(0).getAsString()).deepCopy();
        product.add("ProductPackages", product.getAsJsonArray("ProductPackages").get(0));
        return product;
    }

    private JsonObject wifiPlan(String planId) {
        return find(wifiPackageVoucher().getAsJsonObject("ProductPackages").getAsJsonArray("WifiPlans"), "Id", planId);
    }

    /** GetPromoCodeDetailResponse for a promo code: its campaign, WiFi product and plans. */
    private JsonObject promoDetail(JsonObject code) {
        JsonObject campaign = find(server.list("campaigns"), "CampaignCode", text(code, "CampaignCode"));
        JsonObject detail = campaign.deepCopy();
        for (Map.Entry<String, JsonElement> field : code.entrySet()) detail.add(field.getKey(), field.getValue());
        JsonObject voucher = wifiPackageVoucher();
        detail.add("PackageVoucher", voucher);
        detail.add("WifiPlans", voucher.getAsJsonObject("ProductPackages").get("WifiPlans"));
        detail.addProperty("Status", 200);
        detail.addProperty("Message", "");
        return detail;
    }

    /** A promo code for an airline booking found by reference and passenger name, with its flights. */
    private Object generatePromoCode(Call call, Account user) throws Reply {
        String reference = call.need("bookingReference");
        JsonObject booking = find(server.list("bookings"), "bookingReference", reference);
        if (booking == null || !text(booking, "passengerFirstName").equalsIgnoreCase(call.need("passengerFirstName").trim())
                || !text(booking, "passengerLastName").equalsIgnoreCase(call.need("passengerLastName").trim())) {
            return obj("Status", 400, "Message", "No booking matches these details.",
                    "SIAResponse", obj("status", "FAILURE", "message", "No booking matches these details."));
        }
        JsonObject code = null;
        int reserved = 0;
        for (JsonElement e : promoCodes) {
            JsonObject known = e.getAsJsonObject();
            if (!text(known, "bookingReference").equalsIgnoreCase(reference)) continue;
            if (text(known, "PromoCodeStatus").equals("Available")) code = known;
            else reserved++;
        }
        if (code == null) {
            code = obj("PromoCode", "AIR" + numbers.incrementAndGet(), "CampaignCode", "FLYFREE",
                    "PromoCodeStatus", "Available", "bookingReference", text(booking, "bookingReference"));
            promoCodes.add(code);
        }
        code.add("SIAResponse", obj("status", "SUCCESS", "message", "OK", "previousReserveCount", reserved,
                "data", obj("sqOrMiTicket", true, "groupBooking", booking.get("groupBooking"),
                        "arrivalToRequestedAirportList", booking.get("arrivals"), "departureFromAirportList", booking.get("departures"))));
        return promoDetail(code);
    }

    /** Reserves the chosen plans with an available promo code; charges the card unless the partner pays. */
    private Object reserve(Call call, Account user) throws Reply {
        JsonObject request = body(call);
        JsonObject code = find(promoCodes, "PromoCode", text(request, "PromoCode"));
        if (code == null || !text(code, "PromoCodeStatus").equals("Available")) return message("400", "This promo code cannot be used.");
        if (text(request, "CollectionDate").isEmpty()) return message("400", "A collection date is needed.");
        JsonArray plans = new JsonArray();
        double total = 0;
        for (JsonElement e : request.has("WifiPlanOptions") ? request.getAsJsonArray("WifiPlanOptions") : new JsonArray()) {
            // The app names a plan by its package id (as PlanId) and its kiosk option id
            JsonObject option = e.getAsJsonObject(), plan = null;
            for (JsonElement p : wifiPackageVoucher().getAsJsonObject("ProductPackages").getAsJsonArray("WifiPlans")) {
                if (text(p.getAsJsonObject(), "PackageId").equals(text(option, "PlanId"))
                        && text(p.getAsJsonObject(), "KioskOptionId").equals(text(option, "KioskOptionId"))) plan = p.getAsJsonObject();
            }
            if (plan == null) return message("400", "There is no plan " + text(option, "PlanId"));
            plan.addProperty("PackageId", UUID.randomUUID().toString());
            plans.add(plan);
            total += plan.get("SellingPrice").getAsDouble();
        }
        if (plans.size() == 0) return message("400", "Choose at least one plan.");
        boolean partnerPays = text(promoDetail(code), "CampaignType").equals(PARTNER_PAID_CAMPAIGN);
        String unpaid = partnerPays ? null : charge(user, text(request, "PaymentToken"), total);
        if (unpaid != null) return message("402", unpaid);
        code.addProperty("PromoCodeStatus", "Redeemed");
        user.reservations.add(obj("PromoCodeId", text(code, "PromoCode"), "PromoCode", text(code, "PromoCode"),
                "ReservationNo", "R" + numbers.incrementAndGet(), "BookingDate", now(),
                "ArrivalDate", text(request, "CollectionDate"), "ReservationStatus", "Available",
                "WifiPlans", plans, "PackageVoucher", wifiPackageVoucher()));
        return message("200", "Your hotspot is reserved.");
    }

    /** Cancels the reserved plans named by PackageID; a reservation with none left is cancelled. */
    private Object cancel(Call call, Account user) {
        JsonObject request = body(call);
        JsonObject reservation = find(user.reservations, "ReservationNo", text(request, "ReservationNo"));
        if (reservation == null) return message("404", "There is no such reservation.");
        if (!text(reservation, "ReservationStatus").equals("Available")) return message("400", "This reservation can no longer be cancelled.");
        JsonArray cancel = request.has("PackageID") ? request.getAsJsonArray("PackageID") : new JsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement plan : reservation.getAsJsonArray("WifiPlans")) {
            if (!cancel.contains(plan.getAsJsonObject().get("PackageId"))) kept.add(plan);
        }
        if (kept.size() == reservation.getAsJsonArray("WifiPlans").size()) return message("400", "Choose the plans to cancel.");
        reservation.add("WifiPlans", kept);
        if (kept.size() == 0) reservation.addProperty("ReservationStatus", "Cancelled");
        return message("200", "Cancelled.");
    }

    /** The plan a device can buy next, as the MiFi order list shows it. */
    private JsonObject upgradeOffer(JsonArray plans) {
        JsonObject plan = wifiPlan(server.seed.get("upgradePlan").getAsString());
        JsonObject last = plans.get(plans.size() - 1).getAsJsonObject();
        return obj("order_id", text(last, "order_id"), "mifi_id", text(last, "mifi_id"), "transaction_id", "",
                "plan_id", text(plan, "Id"), "plan_name", text(plan, "Name"), "status", "UPGRADE ANYTIME",
                "data_used", 0.0, "data_added", 0.0, "DataSize", plan.get("DataSize"), "Price", plan.get("SellingPrice"),
                "ValidHours", plan.get("ValidHours"), "RemainingDays", "0", "RemainingTime", "");
    }

    /** Buys a plan for a device with the user's primary card; it waits on the device, UNUSED, until the current plan ends. */
    private Object upgrade(Account user, String serial, String planId) {
        JsonArray plans = devicePlans.get(serial);
        JsonObject plan = wifiPlan(planId);
        if (plans == null || plan == null) {
            return obj("Status", 404, "Message", "Unknown device or plan.", "BaseResult", message(404, "Unknown device or plan."));
        }
        if (find(plans, "status", "UNUSED") != null) {
            return obj("Status", 400, "Message", "An upgrade is already waiting.", "BaseResult", message(400, "An upgrade is already waiting."));
        }
        String unpaid = charge(user, null, plan.get("SellingPrice").getAsDouble());
        if (unpaid != null) {
            return obj("Status", 402, "Message", unpaid, "StripePaymentResult", obj("Status", 402, "Message", unpaid),
                    "BaseResult", message(402, unpaid));
        }
        String orderId = "MO-" + numbers.incrementAndGet();
        plans.add(obj("mifi_id", serial, "order_id", orderId, "transaction_id", "TX-" + orderId, "plan_id", planId,
                "plan_name", text(plan, "Name"), "status", "UNUSED", "data_used", 0.0, "data_added", plan.get("DataSize"),
                "DataSize", plan.get("DataSize"), "Price", plan.get("SellingPrice"), "ValidHours", plan.get("ValidHours"),
                "RemainingDays", "1", "RemainingTime", ""));
        // No payment service is asked here. The StripePaymentResult and ExtendMifiResult carry
        // fixed text and the new order id, and the only change made is the UNUSED plan added
        // above.
        return obj("Status", 200, "Message", "OK", "StripePaymentResult", obj("Status", 200, "Message", "Paid", "StripeSuccessRespone", orderId),
                "BaseResult", message(200, "Your plan has been upgraded."), "ExtendMifiResult", obj("id", orderId, "ResultDescription", "Upgraded"));
    }
}
