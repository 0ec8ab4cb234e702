/*
 * Binds MyOrderOffline objects to rows of the "class_MyOrderOffline" table in a Realm database.
 * Each of the twenty fields gets a getter and setter that reads or writes one column of the
 * underlying row. Schema work comes first: initTable creates the table and its columns when
 * absent, and validateTable checks the stored schema and fills the static column positions that
 * every accessor reads, so validation must run before any getter or setter. Rows are filled from a
 * JSONObject, from a streaming JsonReader, or by copying or overwriting from another
 * MyOrderOffline, and in each path a null string is stored as an empty string. equals and hashCode
 * work from the Realm path, table name and row index, never from field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.mirarex.travel.hotspot.OfflineMode.MyOrderOffline;

import io.realm.Realm;
import io.realm.RealmObject;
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
 * Subclass that routes every MyOrderOffline property to a table row instead of Java fields. The
 * cast in copy shows that realm.createObject hands back instances of this proxy type.
 */
public class MyOrderOfflineRealmProxy extends MyOrderOffline implements RealmObjectProxy {

    /**
     * Column positions shared by all instances, one per persisted field. As static longs they
     * start at zero and only get real values when validateTable looks each one up by name, so
     * accessors called earlier would all address column zero.
     */
    private static long INDEX_ORDERNO;
    private static long INDEX_ORDERID;
    private static long INDEX_TICKETDATE;
    private static long INDEX_USERNAME;
    private static long INDEX_USERID;
    private static long INDEX_TITLE;
    private static long INDEX_SUBTITLE;
    private static long INDEX_PRODUCTID;
    private static long INDEX_PACKAGENAME;
    private static long INDEX_PACKAGEOPTION;
    private static long INDEX_PACKAGEOPTIONID;
    private static long INDEX_QTY;
    private static long INDEX_CURRENCY;
    private static long INDEX_AMOUNT;
    private static long INDEX_STATUS;
    private static long INDEX_ISFREEVOUCHER;
    private static long INDEX_IMAGEURL;
    private static long INDEX_QRIMAGEURL;
    private static long INDEX_EXPIREDATE;
    private static long INDEX_STATUSID;
    /**
     * Persisted field names, listed in the same order as the columns initTable adds. validateTable
     * walks this list and throws if the table lacks any name in it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("orderNo");
        fieldNames.add("orderId");
        fieldNames.add("ticketdate");
        fieldNames.add("userName");
        fieldNames.add("userId");
        fieldNames.add("title");
        fieldNames.add("subtitle");
        fieldNames.add("productId");
        fieldNames.add("packageName");
        fieldNames.add("packageOption");
        fieldNames.add("packageOptionId");
        fieldNames.add("qty");
        fieldNames.add("currency");
        fieldNames.add("amount");
        fieldNames.add("status");
        fieldNames.add("isFreeVoucher");
        fieldNames.add("imageUrl");
        fieldNames.add("qrImageUrl");
        fieldNames.add("expireDate");
        fieldNames.add("statusId");
        // Wrapped as unmodifiable, so callers of getFieldNames get a read-only view; an add or
        // remove through it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Name-to-position map rebuilt on each validateTable call. It stays null until the first call,
     * so getColumnIndices returns null before validation.
     */
    private static Map<String, Long> columnIndices;

    /**
     * Every accessor calls realm.checkIfValid before touching the row, so whatever state check the
     * Realm makes happens on each read and write. Getters return the value straight from the row;
     * nothing is cached on the Java object, so a change made through another proxy for the same
     * row is seen at once.
     */
    @Override
    public String getOrderNo() {
        realm.checkIfValid();
        return row.getString(INDEX_ORDERNO);
    }

    /**
     * Setters write straight through to the row with no local copy. The cast to String is a no-op
     * kept for symmetry with the numeric setters.
     */
    @Override
    public void setOrderNo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ORDERNO, (String) value);
    }

    @Override
    public String getOrderId() {
        realm.checkIfValid();
        return row.getString(INDEX_ORDERID);
    }

    @Override
    public void setOrderId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ORDERID, (String) value);
    }

    @Override
    public String getTicketdate() {
        realm.checkIfValid();
        return row.getString(INDEX_TICKETDATE);
    }

    @Override
    public void setTicketdate(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TICKETDATE, (String) value);
    }

    @Override
    public String getUserName() {
        realm.checkIfValid();
        return row.getString(INDEX_USERNAME);
    }

    @Override
    public void setUserName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_USERNAME, (String) value);
    }

    @Override
    public String getUserId() {
        realm.checkIfValid();
        return row.getString(INDEX_USERID);
    }

    @Override
    public void setUserId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_USERID, (String) value);
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        return row.getString(INDEX_TITLE);
    }

    @Override
    public void setTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TITLE, (String) value);
    }

    @Override
    public String getSubtitle() {
        realm.checkIfValid();
        return row.getString(INDEX_SUBTITLE);
    }

    @Override
    public void setSubtitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SUBTITLE, (String) value);
    }

    @Override
    public String getProductId() {
        realm.checkIfValid();
        return row.getString(INDEX_PRODUCTID);
    }

    @Override
    public void setProductId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PRODUCTID, (String) value);
    }

    @Override
    public String getPackageName() {
        realm.checkIfValid();
        return row.getString(INDEX_PACKAGENAME);
    }

    @Override
    public void setPackageName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PACKAGENAME, (String) value);
    }

    @Override
    public String getPackageOption() {
        realm.checkIfValid();
        return row.getString(INDEX_PACKAGEOPTION);
    }

    @Override
    public void setPackageOption(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PACKAGEOPTION, (String) value);
    }

    @Override
    public String getPackageOptionId() {
        realm.checkIfValid();
        return row.getString(INDEX_PACKAGEOPTIONID);
    }

    @Override
    public void setPackageOptionId(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PACKAGEOPTIONID, (String) value);
    }

    /**
     * The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
     * would read back as 1. Values written through setQty always fit, because they are widened
     * from int.
     */
    @Override
    public int getQty() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_QTY);
    }

    @Override
    public void setQty(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_QTY, (long) value);
    }

    @Override
    public String getCurrency() {
        realm.checkIfValid();
        return row.getString(INDEX_CURRENCY);
    }

    @Override
    public void setCurrency(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CURRENCY, (String) value);
    }

    /**
     * amount uses a DOUBLE column, so values round-trip with no conversion in either direction.
     */
    @Override
    public double getAmount() {
        realm.checkIfValid();
        return row.getDouble(INDEX_AMOUNT);
    }

    @Override
    public void setAmount(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_AMOUNT, (double) value);
    }

    /**
     * status follows the qty pattern: widened to long on write, narrowed to int on read.
     */
    @Override
    public int getStatus() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_STATUS);
    }

    @Override
    public void setStatus(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_STATUS, (long) value);
    }

    /**
     * The getter uses the Java boolean naming isFreeVoucher while the setter drops the prefix as
     * setFreeVoucher; the column itself is named "isFreeVoucher".
     */
    @Override
    public boolean isFreeVoucher() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISFREEVOUCHER);
    }

    @Override
    public void setFreeVoucher(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISFREEVOUCHER, (boolean) value);
    }

    @Override
    public String getImageUrl() {
        realm.checkIfValid();
        return row.getString(INDEX_IMAGEURL);
    }

    @Override
    public void setImageUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_IMAGEURL, (String) value);
    }

    @Override
    public String getQrImageUrl() {
        realm.checkIfValid();
        return row.getString(INDEX_QRIMAGEURL);
    }

    @Override
    public void setQrImageUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_QRIMAGEURL, (String) value);
    }

    @Override
    public String getExpireDate() {
        realm.checkIfValid();
        return row.getString(INDEX_EXPIREDATE);
    }

    @Override
    public void setExpireDate(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EXPIREDATE, (String) value);
    }

    /**
     * statusId is a column separate from status, stored as a long and narrowed to int in the same
     * way.
     */
    @Override
    public int getStatusId() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_STATUSID);
    }

    @Override
    public void setStatusId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_STATUSID, (long) value);
    }

    /**
     * Creates the table only when it is absent, adding the twenty columns in FIELD_NAMES order
     * with their types. In a fresh table orderNo is column 0, qty column 11 and statusId column
     * 19. When the table already exists it is returned as found, with no columns checked or added;
     * detecting a mismatched schema is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_MyOrderOffline")) {
            Table table = transaction.getTable("class_MyOrderOffline");
            table.addColumn(ColumnType.STRING, "orderNo");
            table.addColumn(ColumnType.STRING, "orderId");
            table.addColumn(ColumnType.STRING, "ticketdate");
            table.addColumn(ColumnType.STRING, "userName");
            table.addColumn(ColumnType.STRING, "userId");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "subtitle");
            table.addColumn(ColumnType.STRING, "productId");
            table.addColumn(ColumnType.STRING, "packageName");
            table.addColumn(ColumnType.STRING, "packageOption");
            table.addColumn(ColumnType.STRING, "packageOptionId");
            table.addColumn(ColumnType.INTEGER, "qty");
            table.addColumn(ColumnType.STRING, "currency");
            table.addColumn(ColumnType.DOUBLE, "amount");
            table.addColumn(ColumnType.INTEGER, "status");
            table.addColumn(ColumnType.BOOLEAN, "isFreeVoucher");
            table.addColumn(ColumnType.STRING, "imageUrl");
            table.addColumn(ColumnType.STRING, "qrImageUrl");
            table.addColumn(ColumnType.STRING, "expireDate");
            table.addColumn(ColumnType.INTEGER, "statusId");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MyOrderOffline");
    }

    /**
     * Checks the stored table against this class and, as a side effect, fills columnIndices and
     * every INDEX_ field. Each failure throws RealmMigrationNeededException carrying the Realm
     * path, so the caller learns that the file needs migration before the class can be used.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyOrderOffline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyOrderOffline class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyOrderOffline");
        // The count must be exactly 20. A table with one extra column fails here even when all
        // twenty expected fields are present with the right types.
        if (table.getColumnCount() != 20) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 20 but was " + table.getColumnCount());
        }
        // Maps each column name to its stored type for the per-field checks below. The fixed bound
        // of 20 is safe only because the count was just confirmed.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 20; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // getColumnIndex returns -1 for a name the table lacks, and that case becomes the
        // migration exception naming the field. For example, a table that has "ticketDate" instead
        // of "ticketdate" fails here.
        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type MyOrderOffline");
            }
            columnIndices.put(fieldName, index);
        }

        // Positions are looked up by name rather than assumed from FIELD_NAMES order. A table
        // whose columns were added in another order still maps each accessor to the right column.
        INDEX_ORDERNO = table.getColumnIndex("orderNo");
        INDEX_ORDERID = table.getColumnIndex("orderId");
        INDEX_TICKETDATE = table.getColumnIndex("ticketdate");
        INDEX_USERNAME = table.getColumnIndex("userName");
        INDEX_USERID = table.getColumnIndex("userId");
        INDEX_TITLE = table.getColumnIndex("title");
        INDEX_SUBTITLE = table.getColumnIndex("subtitle");
        INDEX_PRODUCTID = table.getColumnIndex("productId");
        INDEX_PACKAGENAME = table.getColumnIndex("packageName");
        INDEX_PACKAGEOPTION = table.getColumnIndex("packageOption");
        INDEX_PACKAGEOPTIONID = table.getColumnIndex("packageOptionId");
        INDEX_QTY = table.getColumnIndex("qty");
        INDEX_CURRENCY = table.getColumnIndex("currency");
        INDEX_AMOUNT = table.getColumnIndex("amount");
        INDEX_STATUS = table.getColumnIndex("status");
        INDEX_ISFREEVOUCHER = table.getColumnIndex("isFreeVoucher");
        INDEX_IMAGEURL = table.getColumnIndex("imageUrl");
        INDEX_QRIMAGEURL = table.getColumnIndex("qrImageUrl");
        INDEX_EXPIREDATE = table.getColumnIndex("expireDate");
        INDEX_STATUSID = table.getColumnIndex("statusId");

        // Each field is checked first for presence in the name-to-type map and then for its exact
        // column type. The message names the Java type the class expects, so an INTEGER column
        // found where orderNo needs STRING reports "Invalid type 'String' for field 'orderNo'".
        if (!columnTypes.containsKey("orderNo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderNo'");
        }
        if (columnTypes.get("orderNo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orderNo'");
        }

        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderId'");
        }
        if (columnTypes.get("orderId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orderId'");
        }

        if (!columnTypes.containsKey("ticketdate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticketdate'");
        }
        if (columnTypes.get("ticketdate") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticketdate'");
        }

        if (!columnTypes.containsKey("userName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userName'");
        }
        if (columnTypes.get("userName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userName'");
        }

        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId'");
        }
        if (columnTypes.get("userId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userId'");
        }

        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title'");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title'");
        }

        if (!columnTypes.containsKey("subtitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subtitle'");
        }
        if (columnTypes.get("subtitle") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subtitle'");
        }

        if (!columnTypes.containsKey("productId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'productId'");
        }
        if (columnTypes.get("productId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'productId'");
        }

        if (!columnTypes.containsKey("packageName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packageName'");
        }
        if (columnTypes.get("packageName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'packageName'");
        }

        if (!columnTypes.containsKey("packageOption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packageOption'");
        }
        if (columnTypes.get("packageOption") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'packageOption'");
        }

        if (!columnTypes.containsKey("packageOptionId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packageOptionId'");
        }
        if (columnTypes.get("packageOptionId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'packageOptionId'");
        }

        // Only qty, status and statusId must be INTEGER, amount DOUBLE and isFreeVoucher BOOLEAN.
        // All fifteen other fields must be STRING.
        if (!columnTypes.containsKey("qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'qty'");
        }
        if (columnTypes.get("qty") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'qty'");
        }

        if (!columnTypes.containsKey("currency")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency'");
        }
        if (columnTypes.get("currency") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency'");
        }

        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'amount'");
        }
        if (columnTypes.get("amount") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'amount'");
        }

        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status'");
        }
        if (columnTypes.get("status") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status'");
        }

        if (!columnTypes.containsKey("isFreeVoucher")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFreeVoucher'");
        }
        if (columnTypes.get("isFreeVoucher") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFreeVoucher'");
        }

        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageUrl'");
        }
        if (columnTypes.get("imageUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageUrl'");
        }

        if (!columnTypes.containsKey("qrImageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'qrImageUrl'");
        }
        if (columnTypes.get("qrImageUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'qrImageUrl'");
        }

        if (!columnTypes.containsKey("expireDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expireDate'");
        }
        if (columnTypes.get("expireDate") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'expireDate'");
        }

        if (!columnTypes.containsKey("statusId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'statusId'");
        }
        if (columnTypes.get("statusId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'statusId'");
        }
    }

    /**
     * Returns the same read-only list instance on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the map from the latest validateTable call, or null if none has run. The map is a
     * plain HashMap handed out directly, not a copy.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Creates a new row with realm.createObject, then copies recognised keys from json onto it and
     * ignores every other key. For a string field, an absent key leaves the column as createObject
     * set it, while an explicit JSON null stores an empty string. The row is created before any
     * key is read, so if a getter throws JSONException partway through, the row already exists
     * with only the earlier fields set.
     */
    public static MyOrderOffline createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyOrderOffline obj = realm.createObject(MyOrderOffline.class);
        if (json.has("orderNo")) {
            if (json.isNull("orderNo")) {
                obj.setOrderNo("");
            } else {
                obj.setOrderNo((String) json.getString("orderNo"));
            }
        }
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                obj.setOrderId("");
            } else {
                obj.setOrderId((String) json.getString("orderId"));
            }
        }
        if (json.has("ticketdate")) {
            if (json.isNull("ticketdate")) {
                obj.setTicketdate("");
            } else {
                obj.setTicketdate((String) json.getString("ticketdate"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                obj.setUserName("");
            } else {
                obj.setUserName((String) json.getString("userName"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                obj.setUserId("");
            } else {
                obj.setUserId((String) json.getString("userId"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle("");
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                obj.setSubtitle("");
            } else {
                obj.setSubtitle((String) json.getString("subtitle"));
            }
        }
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                obj.setProductId("");
            } else {
                obj.setProductId((String) json.getString("productId"));
            }
        }
        if (json.has("packageName")) {
            if (json.isNull("packageName")) {
                obj.setPackageName("");
            } else {
                obj.setPackageName((String) json.getString("packageName"));
            }
        }
        if (json.has("packageOption")) {
            if (json.isNull("packageOption")) {
                obj.setPackageOption("");
            } else {
                obj.setPackageOption((String) json.getString("packageOption"));
            }
        }
        if (json.has("packageOptionId")) {
            if (json.isNull("packageOptionId")) {
                obj.setPackageOptionId("");
            } else {
                obj.setPackageOptionId((String) json.getString("packageOptionId"));
            }
        }
        // Numeric and boolean fields use JSONObject.isNull alone, which is true both for a missing
        // key and for a null value. So {"qty": null} and {} both leave qty untouched, while
        // {"qty": 3} stores 3. A value that cannot be read as an int makes getInt throw
        // JSONException.
        if (!json.isNull("qty")) {
            obj.setQty((int) json.getInt("qty"));
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                obj.setCurrency("");
            } else {
                obj.setCurrency((String) json.getString("currency"));
            }
        }
        // getDouble reads any JSON number, so an integer amount such as 12 is stored as 12.0.
        if (!json.isNull("amount")) {
            obj.setAmount((double) json.getDouble("amount"));
        }
        if (!json.isNull("status")) {
            obj.setStatus((int) json.getInt("status"));
        }
        if (!json.isNull("isFreeVoucher")) {
            obj.setFreeVoucher((boolean) json.getBoolean("isFreeVoucher"));
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.setImageUrl("");
            } else {
                obj.setImageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("qrImageUrl")) {
            if (json.isNull("qrImageUrl")) {
                obj.setQrImageUrl("");
            } else {
                obj.setQrImageUrl((String) json.getString("qrImageUrl"));
            }
        }
        if (json.has("expireDate")) {
            if (json.isNull("expireDate")) {
                obj.setExpireDate("");
            } else {
                obj.setExpireDate((String) json.getString("expireDate"));
            }
        }
        if (!json.isNull("statusId")) {
            obj.setStatusId((int) json.getInt("statusId"));
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream, creating the row first and then setting fields in the
     * order their names appear. A duplicated key therefore ends with its last value. The reader
     * must sit at the start of an object; beginObject and endObject consume its braces and leave
     * the reader just past it.
     */
    public static MyOrderOffline createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyOrderOffline obj = realm.createObject(MyOrderOffline.class);
        reader.beginObject();
        while (reader.hasNext()) {
            // The name must be consumed before peek, so that peek inspects the value token that
            // belongs to that name.
            String name = reader.nextName();
            if (name.equals("orderNo")) {
                // After the empty string is stored, the null token still has to be consumed with
                // skipValue. Without it, the next nextName call would meet a value instead of a
                // name and the reader would throw.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setOrderNo("");
                    reader.skipValue();
                } else {
                    obj.setOrderNo((String) reader.nextString());
                }
            } else if (name.equals("orderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setOrderId("");
                    reader.skipValue();
                } else {
                    obj.setOrderId((String) reader.nextString());
                }
            } else if (name.equals("ticketdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTicketdate("");
                    reader.skipValue();
                } else {
                    obj.setTicketdate((String) reader.nextString());
                }
            } else if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setUserName("");
                    reader.skipValue();
                } else {
                    obj.setUserName((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setUserId("");
                    reader.skipValue();
                } else {
                    obj.setUserId((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTitle("");
                    reader.skipValue();
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setSubtitle("");
                    reader.skipValue();
                } else {
                    obj.setSubtitle((String) reader.nextString());
                }
            } else if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setProductId("");
                    reader.skipValue();
                } else {
                    obj.setProductId((String) reader.nextString());
                }
            } else if (name.equals("packageName")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPackageName("");
                    reader.skipValue();
                } else {
                    obj.setPackageName((String) reader.nextString());
                }
            } else if (name.equals("packageOption")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPackageOption("");
                    reader.skipValue();
                } else {
                    obj.setPackageOption((String) reader.nextString());
                }
            } else if (name.equals("packageOptionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPackageOptionId("");
                    reader.skipValue();
                } else {
                    obj.setPackageOptionId((String) reader.nextString());
                }
            } else if (name.equals("qty") && reader.peek() != JsonToken.NULL) {
                obj.setQty((int) reader.nextInt());
            } else if (name.equals("currency")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCurrency("");
                    reader.skipValue();
                } else {
                    obj.setCurrency((String) reader.nextString());
                }
            } else if (name.equals("amount") && reader.peek() != JsonToken.NULL) {
                obj.setAmount((double) reader.nextDouble());
            } else if (name.equals("status") && reader.peek() != JsonToken.NULL) {
                obj.setStatus((int) reader.nextInt());
            } else if (name.equals("isFreeVoucher") && reader.peek() != JsonToken.NULL) {
                obj.setFreeVoucher((boolean) reader.nextBoolean());
            } else if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setImageUrl("");
                    reader.skipValue();
                } else {
                    obj.setImageUrl((String) reader.nextString());
                }
            } else if (name.equals("qrImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setQrImageUrl("");
                    reader.skipValue();
                } else {
                    obj.setQrImageUrl((String) reader.nextString());
                }
            } else if (name.equals("expireDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setExpireDate("");
                    reader.skipValue();
                } else {
                    obj.setExpireDate((String) reader.nextString());
                }
            } else if (name.equals("statusId") && reader.peek() != JsonToken.NULL) {
                obj.setStatusId((int) reader.nextInt());
            } else {
                // Unrecognised names have their whole value skipped, including nested objects or
                // arrays, so extra keys in the JSON do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a Realm with the same file path is returned as is and no row
     * is written. An object with no realm, or one from another Realm file, is copied into this
     * Realm as a new row.
     */
    public static MyOrderOffline copyOrUpdate(Realm realm, MyOrderOffline object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and records the pair from source to copy in cache before any field is
     * copied. Each string getter on the source is called twice, once for the null test and once
     * for the value, and a null becomes an empty string.
     */
    public static MyOrderOffline copy(Realm realm, MyOrderOffline newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyOrderOffline realmObject = realm.createObject(MyOrderOffline.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setOrderNo(newObject.getOrderNo() != null ? newObject.getOrderNo() : "");
        realmObject.setOrderId(newObject.getOrderId() != null ? newObject.getOrderId() : "");
        realmObject.setTicketdate(newObject.getTicketdate() != null ? newObject.getTicketdate() : "");
        realmObject.setUserName(newObject.getUserName() != null ? newObject.getUserName() : "");
        realmObject.setUserId(newObject.getUserId() != null ? newObject.getUserId() : "");
        realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
        realmObject.setSubtitle(newObject.getSubtitle() != null ? newObject.getSubtitle() : "");
        realmObject.setProductId(newObject.getProductId() != null ? newObject.getProductId() : "");
        realmObject.setPackageName(newObject.getPackageName() != null ? newObject.getPackageName() : "");
        realmObject.setPackageOption(newObject.getPackageOption() != null ? newObject.getPackageOption() : "");
        realmObject.setPackageOptionId(newObject.getPackageOptionId() != null ? newObject.getPackageOptionId() : "");
        // qty, amount, status, isFreeVoucher and statusId are primitives, so they need no null
        // check and are copied as is.
        realmObject.setQty(newObject.getQty());
        realmObject.setCurrency(newObject.getCurrency() != null ? newObject.getCurrency() : "");
        realmObject.setAmount(newObject.getAmount());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setFreeVoucher(newObject.isFreeVoucher());
        realmObject.setImageUrl(newObject.getImageUrl() != null ? newObject.getImageUrl() : "");
        realmObject.setQrImageUrl(newObject.getQrImageUrl() != null ? newObject.getQrImageUrl() : "");
        realmObject.setExpireDate(newObject.getExpireDate() != null ? newObject.getExpireDate() : "");
        realmObject.setStatusId(newObject.getStatusId());
        return realmObject;
    }

    /**
     * Overwrites all twenty columns of an existing row from newObject, using the same
     * null-to-empty rule as copy. No field is skipped, so a value left at its Java default on
     * newObject (0, 0.0, false) replaces whatever the row held.
     */
    static MyOrderOffline update(Realm realm, MyOrderOffline realmObject, MyOrderOffline newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setOrderNo(newObject.getOrderNo() != null ? newObject.getOrderNo() : "");
        realmObject.setOrderId(newObject.getOrderId() != null ? newObject.getOrderId() : "");
        realmObject.setTicketdate(newObject.getTicketdate() != null ? newObject.getTicketdate() : "");
        realmObject.setUserName(newObject.getUserName() != null ? newObject.getUserName() : "");
        realmObject.setUserId(newObject.getUserId() != null ? newObject.getUserId() : "");
        realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
        realmObject.setSubtitle(newObject.getSubtitle() != null ? newObject.getSubtitle() : "");
        realmObject.setProductId(newObject.getProductId() != null ? newObject.getProductId() : "");
        realmObject.setPackageName(newObject.getPackageName() != null ? newObject.getPackageName() : "");
        realmObject.setPackageOption(newObject.getPackageOption() != null ? newObject.getPackageOption() : "");
        realmObject.setPackageOptionId(newObject.getPackageOptionId() != null ? newObject.getPackageOptionId() : "");
        realmObject.setQty(newObject.getQty());
        realmObject.setCurrency(newObject.getCurrency() != null ? newObject.getCurrency() : "");
        realmObject.setAmount(newObject.getAmount());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setFreeVoucher(newObject.isFreeVoucher());
        realmObject.setImageUrl(newObject.getImageUrl() != null ? newObject.getImageUrl() : "");
        realmObject.setQrImageUrl(newObject.getQrImageUrl() != null ? newObject.getQrImageUrl() : "");
        realmObject.setExpireDate(newObject.getExpireDate() != null ? newObject.getExpireDate() : "");
        realmObject.setStatusId(newObject.getStatusId());
        return realmObject;
    }

    @Override
    public String toString() {
        // isValid is checked first because every getter below calls checkIfValid. An object that
        // is no longer valid prints "Invalid object" instead of reaching the row.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output takes the form MyOrderOffline = [{orderNo:A1},{orderId:7},...,{statusId:2}],
        // with one brace group per field in FIELD_NAMES order and commas between groups but none
        // after the last.
        StringBuilder stringBuilder = new StringBuilder("MyOrderOffline = [");
        stringBuilder.append("{orderNo:");
        stringBuilder.append(getOrderNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(getOrderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketdate:");
        stringBuilder.append(getTicketdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(getUserName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(getUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(getSubtitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(getProductId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageName:");
        stringBuilder.append(getPackageName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageOption:");
        stringBuilder.append(getPackageOption());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageOptionId:");
        stringBuilder.append(getPackageOptionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qty:");
        stringBuilder.append(getQty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(getCurrency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(getAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFreeVoucher:");
        stringBuilder.append(isFreeVoucher());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrImageUrl:");
        stringBuilder.append(getQrImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expireDate:");
        stringBuilder.append(getExpireDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusId:");
        stringBuilder.append(getStatusId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the same three parts that equals compares (Realm path, table name and row index),
     * so equal proxies always hash alike. Field values play no part, so changing a field does not
     * change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starting from 17, each step multiplies the running total by 31 and adds the next part's
        // hash, with int overflow wrapping silently. The 64-bit row index is folded by XOR with
        // its high half: index 4294967299 (2^32 + 3) gives 4294967299 ^ 1 = 4294967298, whose int
        // cast is 2.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain MyOrderOffline never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        MyOrderOfflineRealmProxy aMyOrderOffline = (MyOrderOfflineRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aMyOrderOffline.realm.getPath();
        // The null-aware comparison treats two null paths as equal and a null against a non-null
        // path as unequal. The table-name test below uses the same pattern.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyOrderOffline.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, and it only identifies the same row once path and table
        // name have matched. Two different rows holding identical data stay unequal.
        if (row.getIndex() != aMyOrderOffline.row.getIndex()) return false;

        return true;
    }

    /**
     * The backing table name, the same string that initTable and validateTable pass to the
     * transaction.
     */
    public static String getTableName() {
        return "class_MyOrderOffline";
    }

}
