/*
 * Defines the SQLite schema that the cart, order and search-history classes share. There are three
 * tables: order_header; order_line, whose rows point back to a header through a text hed_id
 * column; and search_history. The other classes use these column constants both to build queries
 * and to fill ContentValues, so renaming one changes the schema and every reader of it at once. A
 * change of database version wipes all three tables and creates them again.
 */
package com.mirarex.travel.hotspot.dbhandler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. When they differ,
     * onUpgrade runs and every cart and search row on the device is lost.
     */
    public static int DATABASE_VERSION = 11;
    // Database Name
    public static String DATABASE_NAME = "hotspot";

    // Order header table name
    public static final String TABLE_ORDER = "order_header";
    // Order header table column names
    public static final String KEY_ORDER_ID = "hed_id";
    public static final String KEY_PKG_ID = "ProductPackageOptionsId";
    public static final String KEY_VOUCHER_ID = "Voucher_Id";
    public static final String KEY_PRODUCT_ID = "ProductId";
    public static final String KEY_PRODUCT_TITLE = "product_title";
    public static final String KEY_PRODUCT_DESCRIPTION = "product_description";
    public static final String KEY_PRODUCT_SUBTOTAL = "product_subtotal";
    public static final String KEY_ORIGINAL_PRICE = "OriginalPrice";
    public static final String KEY_SELLING_PRICE = "SellingPrice";
    public static final String KEY_QTY = "qty";
    public static final String KEY_ORDER_DATE = "TicketDate";
    public static final String KEY_TOTAL_TICKETS = "TotalTickets";
    public static final String KEY_TOTAL_AMOUNT = "TotalAmount";
    public static final String KEY_IS_CHECKED = "IsChecked";
    public static final String KEY_PACKAGE_DETAIL = "PackageDetail";
    public static final String KEY_PRODUCT_PACKAGE_ID = "ProductPackageId";
    public static final String KEY_PRODUCT_IMAGE = "ProductImage";

    // Order line table name
    public static final String TABLE_ORDER_DETAILS = "order_line";
    // Order line table column names
    public static final String KEY_ORDER_DETAILS_ID = "det_id";
    /**
     * These three columns exist only in order_line. The cart class never writes them; only
     * KEY_AMOUNT is filled, and that is done by the order class.
     */
    public static final String KEY_DATE = "ord_date";
    public static final String KEY_IMAGE = "ord_image";
    public static final String KEY_AMOUNT = "amount";

    // Search history table name
    public static final String TABLE_SEARCH_HISTORY = "search_history";
    // Search history table column names
    public static final String KEY_SEARCH_ID = "id";
    public static final String KEY_SEARCH_PRODUCT_ID = "product_id";
    /**
     * This holds the same text as KEY_PRODUCT_TITLE, which does no harm because the two name
     * columns in different tables.
     */
    public static final String KEY_SEARCH_PRODUCT_TITLE = "product_title";
    public static final String KEY_SEARCH_PRODUCT_SUB_TITLE = "sub_title";

    /**
     * Nothing is opened here. The file is created or upgraded only when a caller first asks for a
     * database, and each accessor class does that in its constructor.
     */
    public DatabaseHandler(@Nullable Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is one row per cart entry, and hed_id is the cart id that callers and order_line
        // rows refer to. Amounts and ticket counts are stored as TEXT, and the readers rely on
        // SQLite converting them when they call getInt or getDouble.
        String CREATE_ORDER_TABLE   = "CREATE TABLE " + TABLE_ORDER + "("
                        + KEY_ORDER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        KEY_PRODUCT_ID + " TEXT , " +
                        KEY_ORDER_DATE + " TEXT , " +
                        KEY_TOTAL_AMOUNT + " TEXT , " +
                        KEY_TOTAL_TICKETS + " TEXT , " +
                        KEY_IS_CHECKED + " INTEGER , " +
                        KEY_PACKAGE_DETAIL + " TEXT , " +
                        KEY_PRODUCT_IMAGE + " TEXT , " +
                        KEY_PRODUCT_PACKAGE_ID + " TEXT " +
                        ")";

        // Here hed_id is plain TEXT with no foreign key, so deleting a header leaves its lines in
        // place. The callers remove lines themselves, by det_id.
        String CREATE_ORDER_TABLE_DETAILS   = "CREATE TABLE " + TABLE_ORDER_DETAILS + "("
                        + KEY_ORDER_DETAILS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        KEY_ORDER_ID + " TEXT , " +
                        KEY_PKG_ID + " TEXT , " +
                        KEY_PRODUCT_TITLE + " TEXT ," +
                        KEY_PRODUCT_DESCRIPTION + " TEXT ," +
                        KEY_PRODUCT_SUBTOTAL + " TEXT ," +
                        KEY_TOTAL_AMOUNT + " TEXT ," +
                        KEY_TOTAL_TICKETS + " TEXT ," +
                        KEY_ORIGINAL_PRICE + " TEXT ," +
                        KEY_SELLING_PRICE + " TEXT ," +
                        KEY_VOUCHER_ID + " TEXT ," +
                        KEY_QTY + " INTEGER ," +
                        KEY_DATE + " TEXT ," +
                        KEY_IMAGE + " TEXT ," +
                        KEY_AMOUNT + " TEXT, " +
                        KEY_ORDER_DATE + " TEXT, " +
                        KEY_IS_CHECKED + " INTEGER " +
                        ")";

        String CREATE_SEARCH_TABLE  = "CREATE TABLE " + TABLE_SEARCH_HISTORY + "(" +
                        KEY_SEARCH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        KEY_SEARCH_PRODUCT_ID + " TEXT, " +
                        KEY_SEARCH_PRODUCT_TITLE + " TEXT, " +
                        KEY_SEARCH_PRODUCT_SUB_TITLE + " TEXT" +
                        ")";

        db.execSQL(CREATE_ORDER_TABLE);
        db.execSQL(CREATE_ORDER_TABLE_DETAILS);
        db.execSQL(CREATE_SEARCH_TABLE);
    }

    /**
     * Every upgrade takes the same drop-and-recreate path, whatever the old and new numbers are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ORDER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ORDER_DETAILS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SEARCH_HISTORY);

        // Create tables again

        onCreate(db);
    }
}
