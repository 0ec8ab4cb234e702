/*
 * Maps a WifiPlansOffline object onto a row of the table class_WifiPlansOffline, so every getter
 * and setter reads or writes that row through the inherited realm and row fields instead of Java
 * fields. initTable creates the eight-column table when it is absent. validateTable checks an
 * existing table's columns and fills the static column indices that all accessors share, so it
 * must run before any accessor is used. The JSON readers and copy first create a new managed row
 * with realm.createObject, then fill it through the setters, turning null strings into empty
 * strings. equals and hashCode identify an object by Realm path, table name and row index, not by
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.mirarex.travel.hotspot.OfflineMode.WifiPlansOffline;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed row can be returned anywhere a WifiPlansOffline is expected.
 */
public class WifiPlansOfflineRealmProxy extends WifiPlansOffline
    implements RealmObjectProxy {

    /**
     * Column names in the same order that initTable adds them; the list is unmodifiable, so
     * callers of getFieldNames cannot alter the list that validateTable iterates.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("packageId");
        fieldNames.add("kioskOptionId");
        fieldNames.add("name");
        fieldNames.add("originalPrice");
        fieldNames.add("sellingPrice");
        fieldNames.add("sequence");
        fieldNames.add("isDefault");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Maps field name to column index; it is null until validateTable runs and is replaced by a
     * fresh map on each call.
     */
    private static Map<String, Long> columnIndices;

    @Override
    public String getId() {
        // Each accessor first asks the owning Realm to confirm it is still usable, then reads the
        // row by a static column index that validateTable set; until then every index is still 0,
        // so accessors would address the first column.
        realm.checkIfValid();
        return row.getString(INDEX_ID);
    }

    @Override
    public void setId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ID, value);
    }

    /**
     * Shared by every instance; all INDEX_ fields hold positions in the current table and are
     * reassigned whenever validateTable runs.
     */
    private static long INDEX_ID;
    @Override
    public String getPackageId() {
        realm.checkIfValid();
        return row.getString(INDEX_PACKAGEID);
    }

    @Override
    public void setPackageId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PACKAGEID, value);
    }

    private static long INDEX_PACKAGEID;
    @Override
    public int getKioskOptionId() {
        realm.checkIfValid();
        // The column holds 64-bit values; the setter widens an int, so values written here read
        // back unchanged, while a larger stored value such as 4294967301 would lose its high bits
        // and come back as 5.
        return (int) row.getLong(INDEX_KIOSKOPTIONID);
    }

    @Override
    public void setKioskOptionId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_KIOSKOPTIONID, (long) value);
    }

    private static long INDEX_KIOSKOPTIONID;
    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(INDEX_NAME);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NAME, value);
    }

    private static long INDEX_NAME;
    @Override
    public double getOriginalPrice() {
        realm.checkIfValid();
        return row.getDouble(INDEX_ORIGINALPRICE);
    }

    @Override
    public void setOriginalPrice(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_ORIGINALPRICE, value);
    }

    private static long INDEX_ORIGINALPRICE;
    @Override
    public double getSellingPrice() {
        realm.checkIfValid();
        return row.getDouble(INDEX_SELLINGPRICE);
    }

    @Override
    public void setSellingPrice(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_SELLINGPRICE, value);
    }

    private static long INDEX_SELLINGPRICE;
    @Override
    public int getSequence() {
        realm.checkIfValid();
        // Same int narrowing of a 64-bit column as kioskOptionId.
        return (int) row.getLong(INDEX_SEQUENCE);
    }

    @Override
    public void setSequence(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_SEQUENCE, (long) value);
    }

    private static long INDEX_SEQUENCE;
    @Override
    public boolean isDefault() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISDEFAULT);
    }

    @Override
    public void setDefault(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISDEFAULT, value);
    }

    private static long INDEX_ISDEFAULT;
    /**
     * Creates the table and its eight columns in FIELD_NAMES order only when it does not exist
     * yet; an existing table is returned untouched and its columns are not checked, which is left
     * to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_WifiPlansOffline")) {
            Table table = transaction.getTable("class_WifiPlansOffline");
            table.addColumn(ColumnType.STRING, "id");
            table.addColumn(ColumnType.STRING, "packageId");
            table.addColumn(ColumnType.INTEGER, "kioskOptionId");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.DOUBLE, "originalPrice");
            table.addColumn(ColumnType.DOUBLE, "sellingPrice");
            table.addColumn(ColumnType.INTEGER, "sequence");
            table.addColumn(ColumnType.BOOLEAN, "isDefault");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_WifiPlansOffline");
    }

    /**
     * Throws RealmMigrationNeededException, carrying the file path, at the first mismatch between
     * the stored table and this class; on success it leaves columnIndices and every INDEX_ field
     * pointing at the real column positions.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_WifiPlansOffline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The WifiPlansOffline class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_WifiPlansOffline");
        // An exact count is required, so a table with an extra ninth column is rejected just like
        // one missing a column.
        if(table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reading exactly columns 0 to 7 relies on the count check above; the map lets the type
        // checks below look up each column by name.
        for(long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            // A -1 index means the table has no column with this name, and validation stops before
            // any INDEX_ field is changed.
            long index = table.getColumnIndex(fieldName);
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type WifiPlansOffline");
            }
            columnIndices.put(fieldName, index);
        }

        // Positions come from the table rather than from FIELD_NAMES order, so a table whose
        // columns were created in another order still maps correctly.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_PACKAGEID = table.getColumnIndex("packageId");
        INDEX_KIOSKOPTIONID = table.getColumnIndex("kioskOptionId");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_ORIGINALPRICE = table.getColumnIndex("originalPrice");
        INDEX_SELLINGPRICE = table.getColumnIndex("sellingPrice");
        INDEX_SEQUENCE = table.getColumnIndex("sequence");
        INDEX_ISDEFAULT = table.getColumnIndex("isDefault");

        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        // Each field is checked for both presence and exact column type; for example, an id column
        // stored as INTEGER fails here even though its name matched.
        if(columnTypes.get("id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id'");
        }
        if(!columnTypes.containsKey("packageId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packageId'");
        }
        if(columnTypes.get("packageId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'packageId'");
        }
        if(!columnTypes.containsKey("kioskOptionId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kioskOptionId'");
        }
        if(columnTypes.get("kioskOptionId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'kioskOptionId'");
        }
        if(!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
        }
        if(columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
        }
        if(!columnTypes.containsKey("originalPrice")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'originalPrice'");
        }
        if(columnTypes.get("originalPrice") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'originalPrice'");
        }
        if(!columnTypes.containsKey("sellingPrice")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sellingPrice'");
        }
        if(columnTypes.get("sellingPrice") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'sellingPrice'");
        }
        if(!columnTypes.containsKey("sequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequence'");
        }
        if(columnTypes.get("sequence") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'sequence'");
        }
        if(!columnTypes.containsKey("isDefault")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isDefault'");
        }
        if(columnTypes.get("isDefault") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isDefault'");
        }
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns null if validateTable has not run yet.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Must match the table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_WifiPlansOffline";
    }

    /**
     * Creates a new row on every call and copies only the keys present in json; an absent key
     * leaves the fresh row's column as it is. A JSON null becomes an empty string for id,
     * packageId and name, but is ignored for the numeric and boolean fields.
     */
    @SuppressWarnings("cast")
    public static WifiPlansOffline createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        WifiPlansOffline obj = realm.createObject(WifiPlansOffline.class);
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId("");
            } else {
                obj.setId(json.getString("id"));
            }
        }
        if (json.has("packageId")) {
            if (json.isNull("packageId")) {
                obj.setPackageId("");
            } else {
                obj.setPackageId(json.getString("packageId"));
            }
        }
        // For example, {"kioskOptionId": null} skips this block, while {"kioskOptionId": 7} stores
        // 7.
        if (json.has("kioskOptionId") && !json.isNull("kioskOptionId")) {
            obj.setKioskOptionId((int) json.getInt("kioskOptionId"));
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("originalPrice") && !json.isNull("originalPrice")) {
            obj.setOriginalPrice((double) json.getDouble("originalPrice"));
        }
        if (json.has("sellingPrice") && !json.isNull("sellingPrice")) {
            obj.setSellingPrice((double) json.getDouble("sellingPrice"));
        }
        if (json.has("sequence") && !json.isNull("sequence")) {
            obj.setSequence((int) json.getInt("sequence"));
        }
        if (json.has("isDefault") && !json.isNull("isDefault")) {
            obj.setDefault((boolean) json.getBoolean("isDefault"));
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader, consuming it from the opening brace through the closing
     * one, after first creating a new row. Keys are applied in stream order, so a repeated key
     * leaves its last value, and unknown keys are skipped.
     */
    public static WifiPlansOffline createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        WifiPlansOffline obj = realm.createObject(WifiPlansOffline.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setId("");
                    // The null token must still be consumed after the empty string is stored, or
                    // the next nextName call would meet a value instead of a name.
                    reader.skipValue();
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("packageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPackageId("");
                    reader.skipValue();
                } else {
                    obj.setPackageId((String) reader.nextString());
                }
            } else if (name.equals("kioskOptionId") && reader.peek() != JsonToken.NULL) {
                obj.setKioskOptionId((int) reader.nextInt());
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("originalPrice") && reader.peek() != JsonToken.NULL) {
                obj.setOriginalPrice((double) reader.nextDouble());
            } else if (name.equals("sellingPrice") && reader.peek() != JsonToken.NULL) {
                obj.setSellingPrice((double) reader.nextDouble());
            } else if (name.equals("sequence") && reader.peek() != JsonToken.NULL) {
                obj.setSequence((int) reader.nextInt());
            } else if (name.equals("isDefault") && reader.peek() != JsonToken.NULL) {
                obj.setDefault((boolean) reader.nextBoolean());
            } else {
                // Consumes the values of unknown names and the nulls of numeric or boolean fields,
                // keeping the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as it is, with no copy; an
     * unmanaged object, whose realm field is null, or one from another Realm file goes to copy.
     */
    public static WifiPlansOffline copyOrUpdate(Realm realm, WifiPlansOffline object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static WifiPlansOffline copy(Realm realm, WifiPlansOffline newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        WifiPlansOffline realmObject = realm.createObject(WifiPlansOffline.class);
        // The source is recorded against its new proxy before the fields are copied, so the cache
        // maps each source object to the row created for it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Null strings in the source are stored as empty strings, so a copy never carries a null
        // id, packageId or name; primitive fields are copied directly.
        realmObject.setId(newObject.getId() != null ? newObject.getId() : "");
        realmObject.setPackageId(newObject.getPackageId() != null ? newObject.getPackageId() : "");
        realmObject.setKioskOptionId(newObject.getKioskOptionId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setOriginalPrice(newObject.getOriginalPrice());
        realmObject.setSellingPrice(newObject.getSellingPrice());
        realmObject.setSequence(newObject.getSequence());
        realmObject.setDefault(newObject.isDefault());
        return realmObject;
    }

    /**
     * Overwrites all eight columns of an existing managed object with the values of newObject,
     * using the same null-to-empty-string rule as copy.
     */
    static WifiPlansOffline update(Realm realm, WifiPlansOffline realmObject, WifiPlansOffline newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setId(newObject.getId() != null ? newObject.getId() : "");
        realmObject.setPackageId(newObject.getPackageId() != null ? newObject.getPackageId() : "");
        realmObject.setKioskOptionId(newObject.getKioskOptionId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setOriginalPrice(newObject.getOriginalPrice());
        realmObject.setSellingPrice(newObject.getSellingPrice());
        realmObject.setSequence(newObject.getSequence());
        realmObject.setDefault(newObject.isDefault());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that an invalid object prints fixed text instead of reaching the
        // getters. A valid one prints like WifiPlansOffline =
        // [{id:a},{packageId:b},...,{isDefault:false}].
        if (!isValid()) {
            return "Invalid object";
        }
        return "WifiPlansOffline = [" +
                "{id:" + getId() +
                "}," +
                "{packageId:" + getPackageId() +
                "}," +
                "{kioskOptionId:" + getKioskOptionId() +
                "}," +
                "{name:" + getName() +
                "}," +
                "{originalPrice:" + getOriginalPrice() +
                "}," +
                "{sellingPrice:" + getSellingPrice() +
                "}," +
                "{sequence:" + getSequence() +
                "}," +
                "{isDefault:" + isDefault() +
                "}" +
                "]";
    }

    @Override
    public int hashCode() {
        // Hashes the identity of the row, not its values, so two proxies for the same row hash
        // alike whatever their fields hold, which keeps hashCode consistent with equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 combination: for example, the first step gives 31 * 17 = 527 plus the
        // path's hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Index 5 gives 5, while 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, only another proxy of this exact class can be equal, never
        // a plain unmanaged WifiPlansOffline.
        if (o == null || getClass() != o.getClass()) return false;

        WifiPlansOfflineRealmProxy aWifiPlansOffline = (WifiPlansOfflineRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aWifiPlansOffline.realm.getPath();
        // Null-aware comparison: two null paths count as equal, but one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aWifiPlansOffline.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same Realm file, the same table and the same row index mean that both proxies view
        // one stored row.
        if (row.getIndex() != aWifiPlansOffline.row.getIndex()) return false;

        return true;
    }

}
