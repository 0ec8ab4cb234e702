/*
 * Stand-in for the backend's catalogue, not its code: categories, products with their packages,
 * opening hours, block dates and reviews, map and search queries, wish lists, destinations and the
 * WiFi products, all from seed.json. Map queries measure from the coordinates they are given (radius
 * in metres), lists page by limit and offset, searches match names.
 */
package com.mirarex.travel.hotspot.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirarex.travel.hotspot.standin.Accounts.Account;
import com.mirarex.travel.hotspot.standin.StandInServer.Call;
import com.mirarex.travel.hotspot.standin.StandInServer.Reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.mirarex.travel.hotspot.standin.StandInServer.find;
import static com.mirarex.travel.hotspot.standin.StandInServer.message;
import static com.mirarex.travel.hotspot.standin.StandInServer.now;
import static com.mirarex.travel.hotspot.standin.StandInServer.obj;
import static com.mirarex.travel.hotspot.standin.StandInServer.text;

class Catalogue {

    /**
     * Index order matters: week() appends the index to each opening-hours Id, so Monday gets the
     * suffix "-oh0" and Sunday "-oh6".
     */
    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    private final StandInServer server;
    /**
     * Keyed by product Id; the LinkedHashMap keeps seed order, so where(), search() and map() list
     * products in the order seed.json gives them unless they sort. Entries are the live records
     * that review() changes.
     */
    final Map<String, JsonObject> products = new LinkedHashMap<>();

    Catalogue(StandInServer server) {
        this.server = server;
        JsonObject defaults = server.seed.getAsJsonObject("productDefaults");
        for (JsonElement e : server.list("products")) {
            // Each product starts as a deep copy of productDefaults and its own seed fields then
            // overwrite the defaults. The copy keeps any nested array that the defaults supply,
            // such as Reviews, from being shared, so review() appending to one product's Reviews
            // does not touch the others.
            JsonObject product = defaults.deepCopy();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) product.add(field.getKey(), field.getValue());
            // Hours must be present (from the product or the defaults) as a JSON array; it is
            // replaced by the seven-day OpeningHours list, so stored products carry no Hours
            // field.
            product.add("OpeningHours", week(text(product, "Id"), product.remove("Hours").getAsJsonArray()));
            rate(product);
            products.put(text(product, "Id"), product);
        }

        server.authed("ProductMainCategoryList", (call, user) -> {
            JsonArray mains = new JsonArray();
            for (JsonElement e : server.list("categories")) {
                JsonObject main = e.getAsJsonObject();
                // IsActive is sent here as the string "true", not a boolean.
                mains.add(obj("Id", text(main, "MainCategoryId"), "Name", text(main, "MainCategoryName"), "IsActive", "true"));
            }
            return obj("ProductCategoryListData", mains);
        });
        server.authed("ProductMainAndSubCategoryList", (call, user) -> obj("CategoryListResult", server.list("categories")));
        server.authed("ProductByMainCategoryId", (call, user) ->
                obj("ProductListData", page(where("MainCategoryId", call.need("CategoryId")), call, "Limit", "Offset")));
        server.authed("ProductBySubCategoryId", (call, user) ->
                obj("ProductListData", page(where("SubCategoryId", call.need("Id")), call, "Limit", "Offset")));
        // where() compares field text case-insensitively, so an IsPopularChoices of true matches
        // the string "true".
        server.authed("ProductPopularChoices", (call, user) -> obj("rawResponse", "OK", "data", where("IsPopularChoices", "true")));
        server.authed("PopularAreas", (call, user) -> obj("data", server.list("popularAreas")));
        server.authed("PopularActivities", (call, user) -> obj("data", server.list("popularActivities")));
        server.authed("ProductById", (call, user) -> obj("ProductData", product(call.need("ProductId"))));
        server.authed("ProductSimilarList", this::similar);
        server.authed("ProductSearchAutoComplete", this::search);
        server.authed("PostCustomerSearchHistory", (call, user) -> {
            user.searches.add(obj("Details", call.need("Details"), "CreatedOn", now()));
            return message("200", "Saved");
        });
        server.authed("ProductOpeningHoursByIdList", (call, user) -> {
            JsonArray result = new JsonArray();
            // The body is expected to be a JSON array of objects carrying ProductId; any other
            // body yields an empty result, and ids with no product are skipped rather than
            // answered with 404.
            for (JsonElement e : call.json.isJsonArray() ? call.json.getAsJsonArray() : new JsonArray()) {
                JsonObject product = products.get(text(e.getAsJsonObject(), "ProductId"));
                if (product != null) result.add(obj("ProductId", text(product, "Id"), "OpeningHours", product.get("OpeningHours")));
            }
            return obj("result", result);
        });
        server.authed("ProductByMapCategoryAndCordinate", this::map);
        server.authed("ProductByMapCategoryAndCordinateNew", this::map);
        server.authed("PostProductReview", this::review);
        server.authed("CustomerWishList", (call, user) -> {
            JsonArray ids = new JsonArray();
            for (String id : user.wishList.keySet()) ids.add(obj("ProductId", id));
            return ids;
        });
        server.authed("CustomerWishListProductDetails", (call, user) -> {
            JsonArray wished = new JsonArray();
            for (Map.Entry<String, String> wish : user.wishList.entrySet()) {
                // Ids enter the wish list only through PostCustomerWishList, which checks them
                // with product(). The deep copy lets WishListCreatedOn be added to the answer
                // without writing it into the stored product.
                JsonObject product = products.get(wish.getKey()).deepCopy();
                product.addProperty("WishListCreatedOn", wish.getValue());
                wished.add(product);
            }
            return wished;
        });
        server.authed("PostCustomerWishList", (call, user) -> {
            // Going through product() means an unknown id answers 404 both when adding and when
            // removing.
            String id = text(product(call.need("ProductId")), "Id");
            // Any IsAdding other than "true" (in any letter case) removes the product.
            if (Boolean.parseBoolean(call.need("IsAdding"))) {
                user.wishList.put(id, now());
                return message(200, "Added to the wish list.");
            }
            user.wishList.remove(id);
            return message(200, "Removed from the wish list.");
        });
        server.authed("CitySearchAutoComplete", (call, user) -> {
            // Matching is a lower-cased substring test, so "par" matches any city whose name
            // contains it.
            String search = call.need("SearchString").toLowerCase(Locale.ROOT);
            JsonArray cities = new JsonArray();
            for (JsonElement e : server.list("cities")) {
                if (text(e.getAsJsonObject(), "CityName").toLowerCase(Locale.ROOT).contains(search)) cities.add(e);
            }
            return obj("result", message(200, "OK"), "CitySearchListData", cities);
        });
        server.authed("ActiveWifiProducts", (call, user) -> {
            JsonArray wifi = new JsonArray();
            for (JsonElement id : server.list("wifiProducts")) wifi.add(products.get(id.getAsString()));
            return obj("data", wifi, "Status", 200, "Message", "OK");
        });
        server.authed("GetWifiProduct", (call, user) -> obj("Status", 200, "Message", "OK", "Result", product(call.need("Id"))));
    }

    /** The product, or a 404 answer. */
    JsonObject product(String id) throws Reply {
        // The stored object itself is returned, so a caller that changes it, as review() does,
        // changes the catalogue.
        JsonObject product = products.get(id);
        if (product == null) throw new Reply(404, message("404", "No product " + id));
        return product;
    }

    /** The active products whose field has the value. */
    private JsonArray where(String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonObject product : products.values()) {
            // IsActive must be a JSON boolean here; the key field is read as text and compared
            // ignoring case.
            if (product.get("IsActive").getAsBoolean() && text(product, key).equalsIgnoreCase(value)) found.add(product);
        }
        return found;
    }

    /** The items from the offset field, at most the limit field's count of them. */
    static JsonArray page(JsonArray all, Call call, String limitKey, String offsetKey) throws Reply {
        // Without a limit, everything from the offset onward is returned. With offset 2 and limit
        // 3 over 10 items, the loop adds items 2, 3 and 4.
        int limit = number(call, limitKey, all.size());
        int offset = number(call, offsetKey, 0);
        JsonArray page = new JsonArray();
        // A negative offset starts the page at 0 but still ends at offset + limit, so offset -2
        // with limit 5 gives items 0 to 2.
        for (int i = Math.max(offset, 0); i < all.size() && i < offset + limit; i++) page.add(all.get(i));
        return page;
    }

    private static int number(Call call, String key, int otherwise) throws Reply {
        String value = call.field(key);
        try {
            // A missing or empty field falls back to the default; surrounding spaces are trimmed
            // before parsing, and anything else non-numeric becomes a 400 reply.
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Reply(400, message(400, key + " must be a whole number."));
        }
    }

    private static double coordinate(Call call, String key) throws Reply {
        try {
            return Double.parseDouble(call.need(key).trim());
        } catch (NumberFormatException e) {
            throw new Reply(400, message(400, key + " must be a number."));
        }
    }

    /**
     * The products within radius metres of latitude/longitude, by map category, nearest first. The
     * New form pages each category's places by limit and offset, and also answers the nearest
     * products of one map category (all when none is given), with the distance from the user's
     * position, paged by limit and offset, and their total count.
     */
    private Object map(Call call, Account user) throws Reply {
        double latitude = coordinate(call, "latitude");
        double longitude = coordinate(call, "longitude");
        double radius = coordinate(call, "radius");
        // The user's position counts only when both userLatitude and userLongitude are sent.
        // Otherwise UserDistance equals Distance from the search centre.
        boolean fromUser = call.field("userLatitude") != null && call.field("userLongitude") != null;
        double userLatitude = fromUser ? coordinate(call, "userLatitude") : latitude;
        double userLongitude = fromUser ? coordinate(call, "userLongitude") : longitude;
        String only = call.field("MapCategoryId");

        List<JsonObject> within = new ArrayList<>();
        for (JsonObject product : products.values()) {
            double lat = Double.parseDouble(text(product, "Latitude"));
            double lng = Double.parseDouble(text(product, "Longitude"));
            // The radius filter uses the distance from the search centre, not from the user.
            double distance = metres(latitude, longitude, lat, lng);
            if (!product.get("IsActive").getAsBoolean() || distance > radius) continue;
            JsonObject found = product.deepCopy();
            // Distance is stored rounded to whole metres, and the sort below uses that rounded
            // value. List.sort is stable, so products at equal rounded distance keep seed order.
            found.addProperty("Distance", Math.round(distance));
            found.addProperty("UserDistance", Math.round(metres(userLatitude, userLongitude, lat, lng)));
            within.add(found);
        }
        within.sort(Comparator.comparingDouble(p -> p.get("Distance").getAsDouble()));

        JsonArray result = new JsonArray();
        // Every map category in the seed appears once, in seed order, even when none of its
        // products is within the radius (its data is then empty), unless MapCategoryId restricts
        // the answer to one category.
        for (JsonElement e : server.list("mapCategories")) {
            String id = text(e.getAsJsonObject(), "MapCategoryId");
            if (only != null && !only.isEmpty() && !only.equals(id)) continue;
            JsonArray places = new JsonArray();
            for (JsonObject product : within) if (text(product, "MapCategoryId").equals(id)) places.add(product);
            // In the New form each category's list is paged separately with the same limit and
            // offset.
            result.add(obj("MapCategoryId", id, "MapCategoryName", text(e.getAsJsonObject(), "MapCategoryName"),
                    "data", call.name.endsWith("New") ? page(places, call, "limit", "offset") : places));
        }
        JsonObject answer = obj("result", result);
        if (call.name.endsWith("New")) {
            // Re-sorting within is safe after the per-category lists are built: those JsonArrays
            // already hold their own element order, so only NearestProducts is ordered by distance
            // from the user.
            within.sort(Comparator.comparingDouble(p -> p.get("UserDistance").getAsDouble()));
            JsonArray nearest = new JsonArray();
            for (JsonObject product : within) {
                if (only == null || only.isEmpty() || text(product, "MapCategoryId").equals(only)) nearest.add(product);
            }
            answer.add("NearestProducts", page(nearest, call, "limit", "offset"));
            // The total is counted before paging, so it can exceed the number of NearestProducts
            // returned.
            answer.addProperty("TotalProductCount", nearest.size());
        }
        return answer;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine formula on a sphere of radius 6,371,000 m. One degree of latitude at constant
        // longitude gives 2 × 6371000 × asin(sin(0.5°)), about 111,195 m.
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Products whose name, subtitle or sub-category name holds the search text. */
    private Object search(Call call, Account user) throws Reply {
        // The search text is trimmed and lower-cased, and the fields below are lower-cased too, so
        // matching ignores case. An empty search matches every active product.
        String search = call.need("SearchString").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject product : products.values()) {
            String subCategory = subCategoryName(text(product, "SubCategoryId"));
            // The three texts are joined with spaces, so a search can also match across the end of
            // one and the start of the next.
            String haystack = (text(product, "Name") + " " + text(product, "SubTitle") + " " + subCategory).toLowerCase(Locale.ROOT);
            if (!product.get("IsActive").getAsBoolean() || !haystack.contains(search)) continue;
            // Index is the 0-based position in this answer. Description carries the sub-category
            // name rather than the product's description.
            found.add(obj("Index", found.size(), "Id", text(product, "Id"), "SubCategoryId", text(product, "SubCategoryId"),
                    "Name", text(product, "Name"), "SubTitle", text(product, "SubTitle"), "Description", subCategory));
        }
        return obj("ProductSearchListData", found);
    }

    private String subCategoryName(String id) {
        for (JsonElement main : server.list("categories")) {
            // Sub-categories sit in the data array of each main category. The first match across
            // the main categories wins, and an unknown id gives an empty name.
            JsonObject sub = find(main.getAsJsonObject().getAsJsonArray("data"), "Id", id);
            if (sub != null) return text(sub, "Name");
        }
        return "";
    }

    /** Other products of the same sub-category, then of the same main category. */
    private Object similar(Call call, Account user) throws Reply {
        JsonObject main = product(call.need("MainProductId"));
        JsonArray similar = new JsonArray();
        for (String key : new String[]{"SubCategoryId", "MainCategoryId"}) {
            // Sub-category matches are added first, so they lead the list. where() returns only
            // active products, and JsonElement equality compares content, which keeps out the
            // product itself and any product already added by the first key.
            for (JsonElement e : where(key, text(main, key))) {
                if (!e.equals(main) && !similar.contains(e)) similar.add(e);
            }
        }
        return obj("ProductListData", similar);
    }

    private Object review(Call call, Account user) throws Reply {
        // A body that is not a JSON object is handled as an empty one.
        JsonObject body = call.json.isJsonObject() ? call.json.getAsJsonObject() : new JsonObject();
        JsonObject product = product(text(body, "ProductId"));
        // A missing RatingCount counts as 0 and is refused. Ratings are doubles, so 4.5 is
        // accepted.
        double rating = body.has("RatingCount") ? body.get("RatingCount").getAsDouble() : 0;
        if (rating < 1 || rating > 5) return message("400", "A rating from 1 to 5 is needed.");
        // The review goes into the stored product's Reviews array, so later reads of the product
        // include it. The author's names come from the caller's profile.
        product.getAsJsonArray("Reviews").add(obj("RatingCount", rating, "ReviewDetails", text(body, "ReviewDetails"),
                "FirstName", text(user.profile, "Name"), "LastName", text(user.profile, "LastName"),
                "CreatedOn", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date())));
        // Recomputed after the append so that Rating and ReviewCount include the new review.
        rate(product);
        return message("200", "Thank you for your review.");
    }

    /** Rating and ReviewCount from the product's reviews. */
    private static void rate(JsonObject product) {
        JsonArray reviews = product.getAsJsonArray("Reviews");
        double sum = 0;
        for (JsonElement review : reviews) sum += review.getAsJsonObject().get("RatingCount").getAsDouble();
        // The average is rounded to one decimal. For ratings 5, 4 and 4, the sum of 13 divided by
        // 3 is about 4.333; times 10 rounds to 43, giving 4.3. With no reviews the rating is 0.
        product.addProperty("Rating", reviews.size() == 0 ? 0 : Math.round(sum / reviews.size() * 10) / 10.0);
        product.addProperty("ReviewCount", reviews.size());
    }

    /** Opening hours for each day of the week from ["HH:mm:ss" open, "HH:mm:ss" close]; none when empty. */
    private static JsonArray week(String productId, JsonArray hours) {
        JsonArray week = new JsonArray();
        // The size check sits in the loop condition, so any hours array whose size is not exactly
        // two produces no days at all.
        for (int day = 0; hours.size() == 2 && day < DAYS.length; day++) {
            // The product Id must be at least 8 characters long. Each entry's Id is its first 8
            // characters plus "-oh" and the day index, and both times are prefixed with the date
            // 0001-01-01 to form date-time strings.
            week.add(obj("Id", productId.substring(0, 8) + "-oh" + day, "ProductId", productId, "Day", DAYS[day],
                    "IsOpen24Hours", false, "IsHolidayWorking", true, "IsOpenAllDays", true,
                    "StartTime", "0001-01-01T" + hours.get(0).getAsString(), "EndTime", "0001-01-01T" + hours.get(1).getAsString()));
        }
        return week;
    }
}
