/*
 * Stand-in for the backend's accounts, not its code: users and passwords, access and refresh
 * tokens, profiles and their images, notification settings, push tokens, and sign-in through
 * Facebook, Google or WeChat (whose tokens it trusts, as a backend does). Users start from
 * seed.json and live in memory.
 */
package com.mirarex.travel.hotspot.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirarex.travel.hotspot.standin.StandInServer.Call;
import com.mirarex.travel.hotspot.standin.StandInServer.Reply;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.mirarex.travel.hotspot.standin.StandInServer.find;
import static com.mirarex.travel.hotspot.standin.StandInServer.message;
import static com.mirarex.travel.hotspot.standin.StandInServer.now;
import static com.mirarex.travel.hotspot.standin.StandInServer.obj;
import static com.mirarex.travel.hotspot.standin.StandInServer.text;

/**
 * Keeps every account in memory, keyed by its email trimmed and lower-cased, after copying the
 * seed users in; the constructor also registers the account routes with the StandInServer, open
 * ones and ones that need a signed-in user. The password, refresh, Facebook, Google and
 * WeChatLogin routes all end in issue, which puts a random access token with an expiry time into
 * accessTokens and a refresh token into refreshTokens. Later, signedIn maps a bearer header back
 * to its account. Using a refresh token removes it, so each one works only once. Uploaded profile
 * images are held in the images map and the img route serves them back by the path stored in the
 * profile.
 */
class Accounts {

    /** One user and what the backend keeps for them. */
    static class Account {
        /** CustomerProfile's answer, in the app's UserResponse fields. */
        final JsonObject profile = new JsonObject();
        final JsonObject preferences = obj("RemindersEmail", true, "RemindersNotification", true,
                "OfferNewsEmail", false, "OfferNewsNotification", true, "Default", true);
        /** Wished product ids, with when each was added. */
        final Map<String, String> wishList = new LinkedHashMap<>();
        /** Saved cards by payment token, in the app's MyCard fields. */
        final Map<String, JsonObject> cards = new LinkedHashMap<>();
        final JsonArray orders = new JsonArray();
        final JsonArray reservations = new JsonArray();
        final JsonArray searches = new JsonArray();
        String password;
        String fcmToken;
        String weChatOpenId;

        String id() {
            return text(profile, "Id");
        }

        String email() {
            return text(profile, "Email");
        }

        /** The card the user marked primary, else the first; null with none. */
        JsonObject primaryCard() {
            for (JsonObject card : cards.values()) {
                if (card.get("IsDefault").getAsBoolean()) return card;
            }
            return cards.isEmpty() ? null : cards.values().iterator().next();
        }
    }

    private static class Grant {
        final Account account;
        final long expiresAt;

        Grant(Account account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    private final StandInServer server;
    final Map<String, Account> byEmail = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** The push token the app registered for each MiFi device, by serial number. */
    final Map<String, String> deviceTokens = new ConcurrentHashMap<>();

    Accounts(StandInServer server) {
        this.server = server;
        for (JsonElement e : server.list("users")) {
            JsonObject seedUser = e.getAsJsonObject().deepCopy();
            Account account = create(text(seedUser, "Email"), text(seedUser, "Password"));
            seedUser.remove("Password");
            for (Map.Entry<String, JsonElement> field : seedUser.entrySet()) account.profile.add(field.getKey(), field.getValue());
        }
        server.open("token", this::token);
        server.open("Register", this::register);
        server.open("ForgotPassword", call -> byEmail.containsKey(key(String.valueOf(call.field("Email"))))
                ? message(200, "A link to reset your password has been sent.")
                : message(404, "There is no account with this email."));
        server.open("FacebookLogin", call -> signInWith(call, "Facebook", call.field("userid")));
        server.open("GoogleLogin", call -> signInWith(call, "Google", null));
        server.open("WeChatLoginVerifyUser", this::weChatVerify);
        server.open("WeChatLogin", this::weChatLogin);
        server.open("img", call -> {
            byte[] image = images.get(call.exchange.getRequestURI().getPath());
            if (image == null) throw new Reply(404, "No image");
            return image;
        });
        server.authed("CustomerProfile", (call, user) -> user.profile);
        server.authed("PostCustomerProfile", this::updateProfile);
        server.authed("PostCustomerProfileImage", this::uploadImage);
        server.authed("GetNotificationUserPreference", (call, user) -> user.preferences);
        server.authed("PostNotificationUserPreference", (call, user) -> {
            for (String key : new String[]{"OfferNewsEmail", "OfferNewsNotification", "RemindersEmail", "RemindersNotification"}) {
                user.preferences.addProperty(key, Boolean.parseBoolean(call.need(key)));
            }
            user.preferences.addProperty("Default", false);
            return message(200, "Notification preferences saved.");
        });
        server.authed("GetAllNotification", (call, user) -> {
            JsonArray notifications = new JsonArray();
            for (JsonElement e : server.list("notifications")) {
                JsonObject notification = e.getAsJsonObject().deepCopy();
                notification.addProperty("CustomerId", user.id());
                notifications.add(notification);
            }
            return notifications;
        });
        server.authed("PostCustomerFcmToken", (call, user) -> {
            user.fcmToken = call.need("FcmToken");
            return message("200", "Saved");
        });
        server.authed("PostMifiCustomerFcmToken", (call, user) -> {
            deviceTokens.put(call.need("SerialNo"), call.need("FcmToken"));
            return message(200, "Saved");
        });
        server.authed("CountryList", (call, user) -> obj("CountryListData", server.list("countries")));
        server.authed("CurrencyList", (call, user) -> obj("CurrencyListData", server.list("currencies")));
        server.authed("LanguageList", (call, user) -> obj("LanguageListData", server.list("languages")));
        server.authed("SalutationList", (call, user) -> obj("result", message("200", "OK"),
                "SalutationListData", server.list("salutations")));
    }

    /** The account whose live access token the header carries ("bearer <token>"); else 401. */
    Account signedIn(String authorization) throws Reply {
        String token = authorization == null ? "" : authorization.replaceFirst("(?i)^bearer ", "").trim();
        Grant grant = accessTokens.get(token);
        if (grant == null || grant.expiresAt <= System.currentTimeMillis()) {
            throw new Reply(401, obj("Message", "Authorization has been denied for this request."));
        }
        return grant.account;
    }

    /** The token endpoint: the password grant and the refresh grant, as OAuth answers them. */
    private Object token(Call call) throws Reply {
        String grant = String.valueOf(call.field("grant_type"));
        Account account;
        if (grant.equals("password")) {
            account = byEmail.get(key(call.need("username")));
            if (account == null || !account.password.equals(call.field("password"))) {
                throw new Reply(400, obj("error", "invalid_grant", "error_description", "The user name or password is incorrect."));
            }
        } else if (grant.equals("refresh_token")) {
            account = refreshTokens.remove(call.need("refresh_token"));
            if (account == null) throw new Reply(400, obj("error", "invalid_grant", "error_description", "The refresh token is not valid."));
        } else {
            throw new Reply(400, obj("error", "unsupported_grant_type"));
        }
        return issue(account);
    }

    /** A new access and refresh token for the account, in the app's LoginResponse fields. */
    private JsonObject issue(Account account) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        long seconds = StandInServer.tokenSeconds;
        accessTokens.put(access, new Grant(account, System.currentTimeMillis() + seconds * 1000));
        refreshTokens.put(refresh, account);
        return obj("access_token", access, "token_type", "bearer", "expires_in", String.valueOf(seconds),
                "refresh_token", refresh, "userName", account.email(), "Status", "200", "Message", "OK");
    }

    private Object register(Call call) throws Reply {
        String email = call.need("username");
        if (byEmail.containsKey(key(email))) return message("500", "This email is already registered.");
        Account account = create(email, call.need("password"));
        account.preferences.addProperty("OfferNewsEmail", Boolean.parseBoolean(call.field("OffersAndNews")));
        account.fcmToken = call.field("FcmToken");
        return message("200", "Registered");
    }

    /** Facebook and Google sign-in: the provider's token is trusted, the email finds or makes the user. */
    private Object signInWith(Call call, String provider, String providerUserId) throws Reply {
        call.need("token");
        String email = call.need("username");
        Account account = byEmail.get(key(email));
        if (account == null) account = create(email, UUID.randomUUID().toString());
        if (providerUserId != null) account.profile.addProperty(provider, providerUserId);
        return issue(account);
    }

    /** Trades WeChat's authorisation code for its user; says whether that user has an account. */
    private Object weChatVerify(Call call) {
        String code = call.field("code");
        if (code == null || code.isEmpty()) {
            return obj("BaseResult", message(400, "The WeChat code is missing."), "isExistingWeChatUser", false);
        }
        // Nothing is asked of WeChat here: the open id is made by putting "wx-" in front of the
        // code, and the returned tokens are built the same way. So the same code always gives the
        // same open id, and byWeChat finds the account that an earlier WeChatLogin linked to it.
        String openId = "wx-" + code;
        Account account = byWeChat(openId);
        return obj("access_token", "wxat-" + code, "expires_in", "7200", "refresh_token", "wxrt-" + code,
                "openid", openId, "scope", "snsapi_userinfo", "unionid", openId, "isExistingWeChatUser", account != null,
                "userInfo", obj("nickname", account == null || text(account.profile, "Name").isEmpty() ? "WeChat user" : text(account.profile, "Name"),
                        "email", account != null ? account.email() : ""),
                "BaseResult", message(200, "OK"));
    }

    private Object weChatLogin(Call call) throws Reply {
        String openId = call.need("openId");
        Account account = byWeChat(openId);
        if (account == null) {
            String email = call.field("email");
            if (email == null || email.isEmpty()) return message("500", "An email is needed to create the account.");
            account = byEmail.get(key(email));
            if (account == null) account = create(email, UUID.randomUUID().toString());
            account.weChatOpenId = openId;
            account.profile.addProperty("WeChat", openId);
        }
        return issue(account);
    }

    private Account byWeChat(String openId) {
        for (Account account : byEmail.values()) {
            if (openId.equals(account.weChatOpenId)) return account;
        }
        return null;
    }

    /** Sets each field the request carries; a field it leaves out keeps its value. */
    private Object updateProfile(Call call, Account user) {
        JsonObject p = user.profile;
        String[][] fields = {{"FirstName", "Name"}, {"LastName", "LastName"}, {"MobileNo", "Mobile"},
                {"SalutationId", "SalutationId"}, {"BillingEmail", "BillingEmail"}, {"MobileCountryCode", "MobileCountryCode"},
                {"BirthDate", "BirthDate"}, {"PurposeOfVisit", "PurposeOfVisit"}};
        for (String[] field : fields) {
            if (call.field(field[0]) != null) p.addProperty(field[1], call.field(field[0]));
        }
        if (call.field("CountryId") != null) choose(p, "Country", "countries", call.field("CountryId"), "Name");
        if (call.field("CurrencyId") != null) choose(p, "Currency", "currencies", call.field("CurrencyId"), "Code");
        if (call.field("LanguageId") != null) choose(p, "Language", "languages", call.field("LanguageId"), "Name");
        p.addProperty("ModifiedOn", now());
        return message(200, "Profile updated.");
    }

    /** Keeps the one file part of the upload and serves it back at the profile's image address. */
    private Object uploadImage(Call call, Account user) throws Reply {
        String type = String.valueOf(call.header("Content-Type"));
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n") + 4;
        int end = body.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
        if (!type.contains("multipart") || start < 4 || end < 0) throw new Reply(400, message("400", "No image in the request."));
        String path = "/img/profile/" + user.id() + "-" + System.currentTimeMillis() + ".jpg";
        images.put(path, body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        user.profile.addProperty("ProfileImage", server.address() + path);
        return message("200", "Profile image saved.");
    }

    private Account create(String email, String password) {
        Account account = new Account();
        account.password = password;
        JsonObject p = account.profile;
        p.addProperty("Id", UUID.randomUUID().toString());
        p.addProperty("Email", email);
        p.addProperty("BillingEmail", email);
        for (String key : new String[]{"Name", "LastName", "Mobile", "ProfileImage", "SalutationId", "BirthDate",
                "Facebook", "WeChat", "MobileCountryCode", "PurposeOfVisit"}) {
            p.addProperty(key, "");
        }
        p.addProperty("Rate", 0);
        p.addProperty("IsActive", true);
        p.addProperty("ModifiedOn", now());
        account.preferences.addProperty("Id", UUID.randomUUID().toString());
        account.preferences.addProperty("CustomerId", account.id());
        choose(p, "Country", "countries", defaultId("countries"), "Name");
        choose(p, "Currency", "currencies", defaultId("currencies"), "Code");
        choose(p, "Language", "languages", defaultId("languages"), "Name");
        byEmail.put(key(email), account);
        return account;
    }

    /** Sets <what>Id and the matching <what>Name from the seed list (empty when the id is unknown). */
    private void choose(JsonObject profile, String what, String list, String id, String nameKey) {
        JsonObject item = find(server.list(list), "Id", id);
        profile.addProperty(what + "Id", id);
        profile.addProperty(what + "Name", item == null ? "" : text(item, nameKey));
    }

    private String defaultId(String list) {
        JsonObject item = find(server.list(list), "IsDefault", "true");
        return text(item != null ? item : server.list(list).get(0).getAsJsonObject(), "Id");
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
