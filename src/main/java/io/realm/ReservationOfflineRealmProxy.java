/*
 * Maps ReservationOffline onto rows of the Realm table "class_ReservationOffline", which has six
 * string columns and a link-list column to WifiPlansOffline rows. initTable creates that schema if
 * it is absent, and validateTable checks an existing one and fills the static column indices that
 * every accessor reads, so it must run before any getter or setter is used. The JSON, stream, copy
 * and update helpers all start from a row created by realm.createObject and fill it through the
 * setters. Null strings are stored as "". Nested plans are handled by WifiPlansOfflineRealmProxy,
 * and equality is by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.mirarex.travel.hotspot.OfflineMode.ReservationOffline;
import com.mirarex.travel.hotspot.OfflineMode.WifiPlansOffline;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is a view over one stored row, through the inherited realm and row fields; setters
 * write straight into that row rather than into Java fields.
 */
public class ReservationOfflineRealmProxy extends ReservationOffline
        implements RealmObjectProxy {

    /**
     * Set only by validateTable; until it runs these stay 0, so every accessor would hit the first
     * column.
     */
    private static long INDEX_PROMOCODEID;
    private static long INDEX_PROMOCODE;
    private static long INDEX_RESERVATIONNO;
    private static long INDEX_BOOKINGDATE;
    private static long INDEX_ARRIVALDATE;
    private static long INDEX_RESERVATIONSTATUS;
    private static long INDEX_WIFIPLANS;

    /**
     * Rebuilt on each validateTable call and null before the first call.
     */
    private static Map<String, Long> columnIndices;

    private static final List<String> FIELD_NAMES;

    static {
        // Same order as the columns initTable adds, and each name must match a column name exactly
        // or validateTable throws.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("promoCodeId");
        fieldNames.add("promoCode");
        fieldNames.add("reservationNo");
        fieldNames.add("bookingDate");
        fieldNames.add("arrivalDate");
        fieldNames.add("reservationStatus");
        fieldNames.add("wifiPlans");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Each string accessor calls realm.checkIfValid first and then reads or writes the row at the
     * cached column index.
     */
    public String getPromoCodeId() {
        realm.checkIfValid();
        return row.getString(INDEX_PROMOCODEID);
    }

    public void setPromoCodeId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PROMOCODEID, value);
    }

    public String getPromoCode() {
        realm.checkIfValid();
        return row.getString(INDEX_PROMOCODE);
    }

    public void setPromoCode(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PROMOCODE, value);
    }

    public String getReservationNo() {
        realm.checkIfValid();
        return row.getString(INDEX_RESERVATIONNO);
    }

    public void setReservationNo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_RESERVATIONNO, value);
    }

    public String getBookingDate() {
        realm.checkIfValid();
        return row.getString(INDEX_BOOKINGDATE);
    }

    public void setBookingDate(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BOOKINGDATE, value);
    }

    public String getArrivalDate() {
        realm.checkIfValid();
        return row.getString(INDEX_ARRIVALDATE);
    }

    public void setArrivalDate(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ARRIVALDATE, value);
    }

    public String getReservationStatus() {
        realm.checkIfValid();
        return row.getString(INDEX_RESERVATIONSTATUS);
    }

    public void setReservationStatus(String value) {
        realm.checkIfValid();
        row.setString(INDEX_RESERVATIONSTATUS, value);
    }

    public RealmList<WifiPlansOffline> getWifiPlans() {
        // A new wrapper is built on every call over the row's stored link list, so adding to or
        // clearing the returned list changes the stored links.
        return new RealmList<WifiPlansOffline>(WifiPlansOffline.class, row.getLinkList(INDEX_WIFIPLANS), realm);
    }

    public void setWifiPlans(RealmList<WifiPlansOffline> value) {
        // Replaces all links with the row indices of the given objects; with items at rows 4 and 9
        // the list becomes [4, 9]. Only row indices are stored, so items must already be rows of
        // the linked table.
        LinkView links = row.getLinkList(INDEX_WIFIPLANS);
        if (value == null) {
            return; // a null list leaves the existing links untouched
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table and its columns only when the table is absent; an existing table is
     * returned unchanged, without checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_ReservationOffline")) {
            Table table = transaction.getTable("class_ReservationOffline");
            table.addColumn(ColumnType.STRING, "promoCodeId");
            table.addColumn(ColumnType.STRING, "promoCode");
            table.addColumn(ColumnType.STRING, "reservationNo");
            table.addColumn(ColumnType.STRING, "bookingDate");
            table.addColumn(ColumnType.STRING, "arrivalDate");
            table.addColumn(ColumnType.STRING, "reservationStatus");
            // The WifiPlansOffline table must exist before the link column is added, because
            // addColumnLink takes the target Table.
            if (!transaction.hasTable("class_WifiPlansOffline")) {
                WifiPlansOfflineRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "wifiPlans", transaction.getTable("class_WifiPlansOffline"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ReservationOffline");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch: missing table, column count,
     * missing name, wrong type, or a link target with a different schema. The static indices are
     * assigned before the type checks, so a later throw still leaves them updated.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ReservationOffline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ReservationOffline class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ReservationOffline");
        // Exactly seven columns: six strings and one link list. An extra column fails here even
        // when all seven expected names exist.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Name-to-type map for the checks below; it assumes columns 0 to 6 exist, which the count
        // check guarantees.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            // getColumnIndex gives -1 for a name that is not in the table.
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type ReservationOffline");
            }
            columnIndices.put(fieldName, index);
        }
        INDEX_PROMOCODEID = table.getColumnIndex("promoCodeId");
        INDEX_PROMOCODE = table.getColumnIndex("promoCode");
        INDEX_RESERVATIONNO = table.getColumnIndex("reservationNo");
        INDEX_BOOKINGDATE = table.getColumnIndex("bookingDate");
        INDEX_ARRIVALDATE = table.getColumnIndex("arrivalDate");
        INDEX_RESERVATIONSTATUS = table.getColumnIndex("reservationStatus");
        INDEX_WIFIPLANS = table.getColumnIndex("wifiPlans");

        if (!columnTypes.containsKey("promoCodeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'promoCodeId'");
        }
        // Each field must have exactly the listed column type; for example, a promoCodeId stored
        // as an integer column throws here.
        if (columnTypes.get("promoCodeId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'promoCodeId'");
        }
        if (!columnTypes.containsKey("promoCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'promoCode'");
        }
        if (columnTypes.get("promoCode") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'promoCode'");
        }
        if (!columnTypes.containsKey("reservationNo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'reservationNo'");
        }
        if (columnTypes.get("reservationNo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'reservationNo'");
        }
        if (!columnTypes.containsKey("bookingDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bookingDate'");
        }
        if (columnTypes.get("bookingDate") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bookingDate'");
        }
        if (!columnTypes.containsKey("arrivalDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'arrivalDate'");
        }
        if (columnTypes.get("arrivalDate") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'arrivalDate'");
        }
        if (!columnTypes.containsKey("reservationStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'reservationStatus'");
        }
        if (columnTypes.get("reservationStatus") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'reservationStatus'");
        }
        if (!columnTypes.containsKey("wifiPlans")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wifiPlans'");
        }
        if (columnTypes.get("wifiPlans") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'WifiPlansOffline' for field 'wifiPlans'");
        }
        // The link column is only valid if the WifiPlansOffline table is present and the column's
        // target table has the same schema as it.
        if (!transaction.hasTable("class_WifiPlansOffline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_WifiPlansOffline' for field 'wifiPlans'");
        }
        Table table_3 = transaction.getTable("class_WifiPlansOffline");
        if (!table.getLinkTarget(INDEX_WIFIPLANS).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'wifiPlans': '" + table.getLinkTarget(INDEX_WIFIPLANS).getName() + "' expected - was '" + table_3.getName() + "'");
        }
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Always creates a new row; update is only passed on to the nested plan helper, and no
     * existing row is looked up. An absent key leaves that field as created, and a JSON null
     * stores "". For example, {"promoCode":null,"reservationNo":"R1"} gives promoCode "" and
     * reservationNo "R1". A wifiPlans value that is not an array makes getJSONArray throw
     * JSONException.
     */
    public static ReservationOffline createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ReservationOffline obj = realm.createObject(ReservationOffline.class);
        if (json.has("promoCodeId")) {
            if (json.isNull("promoCodeId")) {
                obj.setPromoCodeId("");
            } else {
                obj.setPromoCodeId((String) json.getString("promoCodeId"));
            }
        }
        if (json.has("promoCode")) {
            if (json.isNull("promoCode")) {
                obj.setPromoCode("");
            } else {
                obj.setPromoCode((String) json.getString("promoCode"));
            }
        }
        if (json.has("reservationNo")) {
            if (json.isNull("reservationNo")) {
                obj.setReservationNo("");
            } else {
                obj.setReservationNo((String) json.getString("reservationNo"));
            }
        }
        if (json.has("bookingDate")) {
            if (json.isNull("bookingDate")) {
                obj.setBookingDate("");
            } else {
                obj.setBookingDate((String) json.getString("bookingDate"));
            }
        }
        if (json.has("arrivalDate")) {
            if (json.isNull("arrivalDate")) {
                obj.setArrivalDate("");
            } else {
                obj.setArrivalDate((String) json.getString("arrivalDate"));
            }
        }
        if (json.has("reservationStatus")) {
            if (json.isNull("reservationStatus")) {
                obj.setReservationStatus("");
            } else {
                obj.setReservationStatus((String) json.getString("reservationStatus"));
            }
        }
        // org.json isNull is also true when the key is absent, so a missing wifiPlans key skips
        // this block.
        if (!json.isNull("wifiPlans")) {
            obj.getWifiPlans().clear();
            JSONArray array = json.getJSONArray("wifiPlans");
            for (int i = 0; i < array.length(); i++) {
                WifiPlansOffline item = WifiPlansOfflineRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                obj.getWifiPlans().add(item);
            }
        }
        return obj;
    }

    /**
     * The reader must sit just before a JSON object, and the whole object is consumed through
     * endObject. Keys are applied in stream order and unknown keys are skipped.
     */
    public static ReservationOffline createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ReservationOffline obj = realm.createObject(ReservationOffline.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("promoCodeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue is still needed after storing "", because the null token has not
                    // been consumed yet.
                    obj.setPromoCodeId("");
                    reader.skipValue();
                } else {
                    obj.setPromoCodeId((String) reader.nextString());
                }
            } else if (name.equals("promoCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPromoCode("");
                    reader.skipValue();
                } else {
                    obj.setPromoCode((String) reader.nextString());
                }
            } else if (name.equals("reservationNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setReservationNo("");
                    reader.skipValue();
                } else {
                    obj.setReservationNo((String) reader.nextString());
                }
            } else if (name.equals("bookingDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setBookingDate("");
                    reader.skipValue();
                } else {
                    obj.setBookingDate((String) reader.nextString());
                }
            } else if (name.equals("arrivalDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setArrivalDate("");
                    reader.skipValue();
                } else {
                    obj.setArrivalDate((String) reader.nextString());
                }
            } else if (name.equals("reservationStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setReservationStatus("");
                    reader.skipValue();
                } else {
                    obj.setReservationStatus((String) reader.nextString());
                }
            } else if (name.equals("wifiPlans")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // Each array element is read as one nested object and appended to the new
                    // row's list, which starts empty.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WifiPlansOffline item = WifiPlansOfflineRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getWifiPlans().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the same object when it already belongs to a Realm at the same path; otherwise a new
     * row is always written. Unmanaged objects have a null realm and so go to copy.
     */
    public static ReservationOffline copyOrUpdate(Realm realm, ReservationOffline object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Maps the source to the new row in cache before the links are copied, so nested copies that
     * meet this object again can reuse the row. Null strings become "". Each plan is taken from
     * cache when already copied, and otherwise copied or reused through
     * WifiPlansOfflineRealmProxy.copyOrUpdate.
     */
    public static ReservationOffline copy(Realm realm, ReservationOffline newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ReservationOffline realmObject = realm.createObject(ReservationOffline.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setPromoCodeId(newObject.getPromoCodeId() != null ? newObject.getPromoCodeId() : "");
        realmObject.setPromoCode(newObject.getPromoCode() != null ? newObject.getPromoCode() : "");
        realmObject.setReservationNo(newObject.getReservationNo() != null ? newObject.getReservationNo() : "");
        realmObject.setBookingDate(newObject.getBookingDate() != null ? newObject.getBookingDate() : "");
        realmObject.setArrivalDate(newObject.getArrivalDate() != null ? newObject.getArrivalDate() : "");
        realmObject.setReservationStatus(newObject.getReservationStatus() != null ? newObject.getReservationStatus() : "");
        RealmList<WifiPlansOffline> wifiPlansList = newObject.getWifiPlans();
        if (wifiPlansList != null) {
            RealmList<WifiPlansOffline> wifiPlansRealmList = realmObject.getWifiPlans();
            for (int i = 0; i < wifiPlansList.size(); i++) {
                WifiPlansOffline wifiPlansItem = wifiPlansList.get(i);
                WifiPlansOffline cachewifiPlans = (WifiPlansOffline) cache.get(wifiPlansItem);
                if (cachewifiPlans != null) {
                    wifiPlansRealmList.add(cachewifiPlans);
                } else {
                    wifiPlansRealmList.add(WifiPlansOfflineRealmProxy.copyOrUpdate(realm, wifiPlansList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Overwrites an existing row in place with the same null-to-"" rule as copy. The link list is
     * cleared first, so a null source list leaves the row with no plans, while copy would simply
     * add none. Uncached plans go through copyOrUpdate with update forced to true.
     */
    static ReservationOffline update(Realm realm, ReservationOffline realmObject, ReservationOffline newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setPromoCodeId(newObject.getPromoCodeId() != null ? newObject.getPromoCodeId() : "");
        realmObject.setPromoCode(newObject.getPromoCode() != null ? newObject.getPromoCode() : "");
        realmObject.setReservationNo(newObject.getReservationNo() != null ? newObject.getReservationNo() : "");
        realmObject.setBookingDate(newObject.getBookingDate() != null ? newObject.getBookingDate() : "");
        realmObject.setArrivalDate(newObject.getArrivalDate() != null ? newObject.getArrivalDate() : "");
        realmObject.setReservationStatus(newObject.getReservationStatus() != null ? newObject.getReservationStatus() : "");
        RealmList<WifiPlansOffline> wifiPlansList = newObject.getWifiPlans();
        RealmList<WifiPlansOffline> wifiPlansRealmList = realmObject.getWifiPlans();
        wifiPlansRealmList.clear();
        if (wifiPlansList != null) {
            for (int i = 0; i < wifiPlansList.size(); i++) {
                WifiPlansOffline wifiPlansItem = wifiPlansList.get(i);
                WifiPlansOffline cachewifiPlans = (WifiPlansOffline) cache.get(wifiPlansItem);
                if (cachewifiPlans != null) {
                    wifiPlansRealmList.add(cachewifiPlans);
                } else {
                    wifiPlansRealmList.add(WifiPlansOfflineRealmProxy.copyOrUpdate(realm, wifiPlansList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Prints each string field and only the size of the plan list, e.g.
     * {wifiPlans:RealmList<WifiPlansOffline>[2]}; a row that is no longer valid gives "Invalid
     * object".
     */
    @Override
    public String toString() {
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("ReservationOffline = [");
        stringBuilder.append("{promoCodeId:");
        stringBuilder.append(getPromoCodeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoCode:");
        stringBuilder.append(getPromoCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reservationNo:");
        stringBuilder.append(getReservationNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookingDate:");
        stringBuilder.append(getBookingDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalDate:");
        stringBuilder.append(getArrivalDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reservationStatus:");
        stringBuilder.append(getReservationStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wifiPlans:");
        stringBuilder.append("RealmList<WifiPlansOffline>[").append(getWifiPlans().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity comes from where the row is stored, not from field values, so editing fields does
     * not change the hash. The row index is folded to an int by XORing its high and low halves;
     * for example, row 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm
     * with the same path, even if they are different wrapper objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReservationOfflineRealmProxy aReservationOffline = (ReservationOfflineRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aReservationOffline.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aReservationOffline.row.getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aReservationOffline.row.getIndex()) return false;

        return true;
    }

    /**
     * Must match the table name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_ReservationOffline";
    }
}
