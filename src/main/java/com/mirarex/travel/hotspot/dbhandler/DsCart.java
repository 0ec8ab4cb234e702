/*
 * Stores a booking cart in two tables: one order_header row per product, package and booking date,
 * and one order_line row per chosen package option, linked to its header by hed_id. A caller first
 * saves the header with createOrder, which returns the header id. It then saves each option with
 * createOrdDet, with that id as the option's ordhed. A single writable database is opened in the
 * constructor and used by every method; no method closes it. The list readers return null rather
 * than an empty list when nothing matches, and the removal methods depend on that.
 */
package com.mirarex.travel.hotspot.dbhandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.CartOptions;

import java.util.ArrayList;

public class DsCart {
    public Context context;
    public DatabaseHandler dbh;
    SQLiteDatabase db;

    public DsCart(Context ct) {
        context = ct;
        dbh = new DatabaseHandler(context);
        // getWritableDatabase creates or upgrades the file on first use, so constructing this
        // class can run DatabaseHandler.onCreate or onUpgrade.
        db = dbh.getWritableDatabase();
    }

    /**************************************************
     Check Package Options already selected
     **************************************************/
    public boolean checkOptions(String pkgOptId) {
        // The match runs across all headers, so true means the option is already in the cart for
        // some product and date.
        String qry = "SELECT ProductPackageOptionsId FROM " + dbh.TABLE_ORDER_DETAILS +
                " WHERE " + dbh.KEY_PKG_ID + "=?";
        // String.valueOf turns a null id into the text "null", so a null pkgOptId searches for
        // that literal.
        Cursor c = db.rawQuery(qry, new String[]{String.valueOf(pkgOptId)});
        boolean found = c.getCount() > 0;
        c.close();
        return found;
    }

    /**************************************************
     Saving Order into Database
     **************************************************/
    public long createOrder(Cart cart, String prodId, String pkgId, String orderId,String bookingdate) {
        if(!db.isOpen(  ))
            db.isOpen();
        ContentValues values = new ContentValues();
        // A null orderId means a new entry is being added. A non-null one means the header with
        // that id is being edited, possibly to a different product, package or date.
        if (orderId == null) {
            // The lookup key is the three parameters, not the fields of cart, so the row written
            // below carries the cart's values even when they differ from the key.
            String qry = "SELECT * FROM " + DatabaseHandler.TABLE_ORDER + " WHERE " +
                    dbh.KEY_PRODUCT_ID + " =? AND " +
                    dbh.KEY_PRODUCT_PACKAGE_ID + " =? AND " +
                    dbh.KEY_ORDER_DATE + " =?";
            Cursor c = db.rawQuery(qry, new String[]{String.valueOf(prodId), String.valueOf(pkgId),
                    String.valueOf(bookingdate)});
            try {
            // No header has this key yet, so one is inserted. insert returns the new hed_id, or -1
            // if SQLite rejects the row.
            if (c.getCount() <= 0) {
                values.put(dbh.KEY_PRODUCT_ID, cart.ProductId);
                values.put(dbh.KEY_ORDER_DATE, cart.TicketDate);
                values.put(dbh.KEY_TOTAL_AMOUNT, cart.TotalAmount);
                values.put(dbh.KEY_TOTAL_TICKETS, cart.TotalTickets);
                values.put(dbh.KEY_IS_CHECKED, 1);
                values.put(dbh.KEY_PACKAGE_DETAIL, cart.PackageDetail);
                values.put(dbh.KEY_PRODUCT_PACKAGE_ID, cart.ProductPackageId);
                values.put(dbh.KEY_PRODUCT_IMAGE, cart.ProductImage);

                return db.insert(DatabaseHandler.TABLE_ORDER, null, values);
            } else {
                System.out.println( "TABLE_ORDER_UPDATE" + c.getCount());
                // If several headers share the key, only the first one returned is updated.
                if (c.moveToFirst()) {
                        values.put(dbh.KEY_PRODUCT_ID, cart.ProductId);
                        values.put(dbh.KEY_ORDER_DATE, cart.TicketDate);
                        values.put(dbh.KEY_TOTAL_AMOUNT, cart.TotalAmount);
                        values.put(dbh.KEY_TOTAL_TICKETS, cart.TotalTickets);
                        values.put(dbh.KEY_IS_CHECKED, 1);
                        values.put(dbh.KEY_PACKAGE_DETAIL, cart.PackageDetail);
                        values.put(dbh.KEY_PRODUCT_PACKAGE_ID, cart.ProductPackageId);
                        values.put(dbh.KEY_PRODUCT_IMAGE, cart.ProductImage);
                        // The id is embedded as a quoted literal, for example hed_id = '7'. SQLite
                        // converts '7' to an integer when comparing it with the INTEGER key, so
                        // the row still matches.
                        String whereClause = " " + dbh.KEY_ORDER_ID + " = '"
                                + c.getInt(c.getColumnIndex(dbh.KEY_ORDER_ID)) + "'";
                        db.update(DatabaseHandler.TABLE_ORDER, values, whereClause, null);
                        // Adding the same product, package and date twice reuses one header and
                        // returns its id instead of creating a second header.
                        return c.getInt(c.getColumnIndex(dbh.KEY_ORDER_ID));
                }
            }
            } finally {
                c.close();
            }
        }else {

            String qry = "SELECT * FROM " + DatabaseHandler.TABLE_ORDER + " WHERE " +
                    dbh.KEY_PRODUCT_ID + " =? AND " +
                    dbh.KEY_PRODUCT_PACKAGE_ID + " =? AND " +
                    dbh.KEY_ORDER_DATE + " =?";
            Cursor c = db.rawQuery(qry, new String[]{String.valueOf(prodId), String.valueOf(pkgId),
                    String.valueOf(bookingdate)});
            try {
            // The edited header's new key is not taken by any other header, so the header is
            // rewritten in place and keeps its id.
            if (c.getCount() <= 0) {
                values.put(dbh.KEY_PRODUCT_ID, cart.ProductId);
                values.put(dbh.KEY_ORDER_DATE, cart.TicketDate);
                values.put(dbh.KEY_TOTAL_AMOUNT, cart.TotalAmount);
                values.put(dbh.KEY_TOTAL_TICKETS, cart.TotalTickets);
                values.put(dbh.KEY_IS_CHECKED, 1);
                values.put(dbh.KEY_PACKAGE_DETAIL, cart.PackageDetail);
                values.put(dbh.KEY_PRODUCT_PACKAGE_ID, cart.ProductPackageId);
                values.put(dbh.KEY_PRODUCT_IMAGE, cart.ProductImage);

                String whereClause = " " + dbh.KEY_ORDER_ID + " = ?";
                db.update(DatabaseHandler.TABLE_ORDER, values, whereClause, new String[]{orderId});
                // Long.parseLong throws NumberFormatException if orderId is not a decimal number.
                return Long.parseLong(orderId);
            } else {
                if (c.moveToFirst()) {

                    // Another header already holds the new key. If that header is not the one
                    // being edited, the edited header is deleted and the existing one takes over.
                    // For example, editing header 3 to a date that header 5 already has removes
                    // header 3 and returns 5. Only the header row is deleted; order_line rows with
                    // hed_id 3 are left untouched here.
                    if(!String.valueOf(c.getInt(c.getColumnIndex(dbh.KEY_ORDER_ID))).equals(orderId)) {
                        db.delete(DatabaseHandler.TABLE_ORDER, dbh.KEY_ORDER_ID + "=?", new String[]{orderId});
                    }

                    values.put(dbh.KEY_PRODUCT_ID, cart.ProductId);
                    values.put(dbh.KEY_ORDER_DATE, cart.TicketDate);
                    values.put(dbh.KEY_TOTAL_AMOUNT, cart.TotalAmount);
                    values.put(dbh.KEY_TOTAL_TICKETS, cart.TotalTickets);
                    values.put(dbh.KEY_IS_CHECKED, 1);
                    values.put(dbh.KEY_PACKAGE_DETAIL, cart.PackageDetail);
                    values.put(dbh.KEY_PRODUCT_PACKAGE_ID, cart.ProductPackageId);
                    values.put(dbh.KEY_PRODUCT_IMAGE, cart.ProductImage);

                    // This is the same write as in the first branch. The matched header, whether
                    // it is orderId itself or the one that replaced it, receives the cart's
                    // values.
                    String whereClause = " " + dbh.KEY_ORDER_ID + " = '"
                            + c.getInt(c.getColumnIndex(dbh.KEY_ORDER_ID)) + "'";
                    db.update(DatabaseHandler.TABLE_ORDER, values, whereClause, null);
                    return c.getInt(c.getColumnIndex(dbh.KEY_ORDER_ID));
                }
            }
            } finally {
                c.close();
            }

        }
        // This is reached only if a cursor reports rows but moveToFirst fails.
        return 0;
    }

    public int getlastQtyof_PkgOption(String pkgId, String bookingdate){
        if(!db.isOpen(  ))
            db.isOpen();
        // Returns the qty of the first order_line row for this package option and booking date,
        // under any header, or 0 when there is none. The finally block closes the cursor on both
        // paths.
        String qry = "SELECT * FROM " + DatabaseHandler.TABLE_ORDER_DETAILS + " WHERE " +
                dbh.KEY_PKG_ID + " =? AND " +
                dbh.KEY_ORDER_DATE + " =?";
        Cursor c = db.rawQuery(qry, new String[]{String.valueOf(pkgId), String.valueOf(bookingdate)});
        try {
        if (c.moveToFirst()) {
            return c.getInt( c.getColumnIndex(dbh.KEY_QTY) );
        }
        return 0;
        } finally {
            c.close();
        }
    }

    /**************************************************
     Saving Item Detail into Database
     **************************************************/
    public long createOrdDet(CartOptions options) {
        // The return value means different things on the two paths. After an update it is the
        // number of rows changed; after an insert it is the new det_id, or -1 on failure.
        long updateRecord = 0;
        ContentValues values = new ContentValues();
        // A line is identified by its header id and package option together, so the same option
        // under two headers gives two separate lines.
        String qry = "SELECT ProductPackageOptionsId FROM " + dbh.TABLE_ORDER_DETAILS +
                " WHERE " + dbh.KEY_ORDER_ID + " =? AND " +
                dbh.KEY_PKG_ID + " =?";
        Cursor c = db.rawQuery(qry, new String[]{String.valueOf(options.ordhed),
                String.valueOf(options.ProductPackageOptionsId)});
        boolean exists = c.getCount() > 0;
        c.close();
        if (exists) {
            String whereClause = " " + dbh.KEY_ORDER_ID + " = ? AND " + dbh.KEY_PKG_ID + " = ?";

            // qty and TotalTickets both take options.TotalTickets, so the two columns always hold
            // the same count after this method.
            values.put(dbh.KEY_QTY, options.TotalTickets);
            values.put(dbh.KEY_ORIGINAL_PRICE, options.OriginalPrice);
            values.put(dbh.KEY_SELLING_PRICE, options.SellingPrice);
            values.put(dbh.KEY_TOTAL_AMOUNT, options.TotalAmount);
            values.put(dbh.KEY_TOTAL_TICKETS, options.TotalTickets);
            values.put(dbh.KEY_ORDER_DATE, options.Booking_Date);
            // The update keeps the title, description, voucher and subtotal from the first insert.
            // Only quantity, prices, totals and booking date change.
            updateRecord = db.update(DatabaseHandler.TABLE_ORDER_DETAILS, values, whereClause,
                    new String[]{String.valueOf(options.ordhed), String.valueOf(options.ProductPackageOptionsId)});

            return updateRecord;
        } else {
            values.put(dbh.KEY_ORDER_ID, options.ordhed);
            values.put(dbh.KEY_PKG_ID, options.ProductPackageOptionsId);
            values.put(dbh.KEY_PRODUCT_TITLE, options.Title);
            values.put(dbh.KEY_PRODUCT_DESCRIPTION, options.Description);
            values.put(dbh.KEY_QTY, options.TotalTickets);
            values.put(dbh.KEY_ORIGINAL_PRICE, options.OriginalPrice);
            values.put(dbh.KEY_SELLING_PRICE, options.SellingPrice);
            values.put(dbh.KEY_TOTAL_AMOUNT, options.TotalAmount);
            values.put(dbh.KEY_VOUCHER_ID, options.VoucherId);
            values.put(dbh.KEY_PRODUCT_SUBTOTAL, options.Subttoal);
            values.put(dbh.KEY_TOTAL_TICKETS, options.TotalTickets);
            values.put(dbh.KEY_ORDER_DATE, options.Booking_Date);
            // New lines start checked (1), like the new headers written by createOrder.
            values.put(dbh.KEY_IS_CHECKED, 1);
            return db.insert(DatabaseHandler.TABLE_ORDER_DETAILS, null, values);
        }
    }

    /************************************************
     Delete Order from Database
     ***********************************************/
    public boolean removeOrderItem(String key) {
        // The lines are looked up by header id first. getOrderDetail returns null when the header
        // has no lines, and that skips the loop.
        ArrayList<CartOptions> arl = getOrderDetail(key);
        if (arl != null) {
            for (CartOptions ord : arl) {
                // Each line is deleted by its own det_id, which is written into the clause as a
                // number.
                db.delete(DatabaseHandler.TABLE_ORDER_DETAILS, dbh.KEY_ORDER_DETAILS_ID + "=" + ord.cartId, null);
            }
        }
        // Returns true only when the header row itself was removed. A key that has lines but no
        // header deletes the lines and returns false.
        return db.delete(DatabaseHandler.TABLE_ORDER, dbh.KEY_ORDER_ID + "=?", new String[]{String.valueOf(key)}) > 0;
    }

    /************************************************
     Delete Related Order from Database
     ***********************************************/
    public boolean removeOrderItemsRelatedProduct(String key) {
        // Removes the lines under header key but keeps the header row. Returns false when there
        // were no lines.
        boolean res = false;
        ArrayList<CartOptions> arl = getOrderDetail(key);
        if (arl != null && arl.size() > 0) {
            // Every line is deleted; the result reflects the last deletion
            for (CartOptions ord : arl) {
                res = db.delete(DatabaseHandler.TABLE_ORDER_DETAILS, dbh.KEY_ORDER_DETAILS_ID + "=" + ord.cartId, null) > 0;
            }
        }
        return res;
    }

    /************************************************
     Update Order item from Database
     ***********************************************/
    public boolean updateOrderItem(String key, Integer isChecked) {
        ContentValues values = new ContentValues();
        values.put(dbh.KEY_IS_CHECKED, isChecked);
        // key is an order_line det_id, not a header id. The result is true when that line existed.
        return db.update(DatabaseHandler.TABLE_ORDER_DETAILS, values, dbh.KEY_ORDER_DETAILS_ID +"=?",
                new String[]{String.valueOf(key)}) > 0;
    }

    /************************************************
     Update Order from Database
     ***********************************************/
    public boolean updateOrder(String key, Integer isChecked) {
        ContentValues values = new ContentValues();
        values.put(dbh.KEY_IS_CHECKED, isChecked);
        // This applies the same flag change to order_header, keyed by hed_id. The flag decides
        // whether getSelectedOrder includes the header.
        return db.update(DatabaseHandler.TABLE_ORDER, values, dbh.KEY_ORDER_ID +"=?",
                new String[]{String.valueOf(key)}) > 0;
    }

    /************************************************
     Delete Order from Database
     ***********************************************/
    public boolean removeOrder() {
        // Clears every header and every order_line row. True if at least one header was deleted.
        db.delete(DatabaseHandler.TABLE_ORDER_DETAILS, null, null);
        return db.delete(DatabaseHandler.TABLE_ORDER, null, null) > 0;
    }

    /************************************************
     Get the Order details list
     ***********************************************/
    public ArrayList<CartOptions> getOrderDetail(String key) {
        if(!db.isOpen(  ))
            db.isOpen();
        // Every returned row has the same hed_id, so this ORDER BY does not fix the sequence of
        // the lines.
        String qry = "SELECT * FROM " + DatabaseHandler.TABLE_ORDER_DETAILS + " WHERE " +
                dbh.KEY_ORDER_ID + "=? ORDER BY " + dbh.KEY_ORDER_ID;
        Cursor c = db.rawQuery(qry, new String[]{String.valueOf(key)});

        // Stays null when nothing matches, so callers test for null rather than for an empty list.
        ArrayList<CartOptions> arl = null;

        if (c.moveToFirst()) {
            arl = new ArrayList<CartOptions>();
            do {
                CartOptions obj = new CartOptions();
                obj.cartId = c.getString(c.getColumnIndex(dbh.KEY_ORDER_DETAILS_ID));
                obj.ProductPackageOptionsId = c.getString(c.getColumnIndex(dbh.KEY_PKG_ID));
                obj.Description = c.getString(c.getColumnIndex(dbh.KEY_PRODUCT_DESCRIPTION));
                // TotalTickets is read from the TotalTickets column rather than from qty;
                // createOrdDet writes the same value into both.
                obj.TotalTickets = c.getInt(c.getColumnIndex(dbh.KEY_TOTAL_TICKETS));
                obj.OriginalPrice = c.getDouble(c.getColumnIndex(dbh.KEY_ORIGINAL_PRICE));
                obj.SellingPrice = c.getDouble(c.getColumnIndex(dbh.KEY_SELLING_PRICE));
                obj.TotalAmount = c.getDouble(c.getColumnIndex(dbh.KEY_TOTAL_AMOUNT));
                obj.Subttoal = c.getDouble(c.getColumnIndex(dbh.KEY_PRODUCT_SUBTOTAL));
                obj.VoucherId = c.getString(c.getColumnIndex(dbh.KEY_VOUCHER_ID));
                obj.Title = c.getString(c.getColumnIndex(dbh.KEY_PRODUCT_TITLE));
                obj.Booking_Date = c.getString(c.getColumnIndex(dbh.KEY_ORDER_DATE));
                obj.ordhed = c.getString(c.getColumnIndex(dbh.KEY_ORDER_ID));
                obj.IsChecked = c.getInt(c.getColumnIndex(dbh.KEY_IS_CHECKED));
                arl.add(obj);
            } while (c.moveToNext());
        }
        c.close();

        return arl;
    }

    /************************************************
     Get the Order list
     ***********************************************/
    public ArrayList<Cart> getOrder() {
        if(!db.isOpen(  ))
            db.isOpen();
        // The newest header comes first, since AUTOINCREMENT ids only grow.
        String qry = "SELECT * FROM " + DatabaseHandler.TABLE_ORDER + " ORDER BY " + dbh.KEY_ORDER_ID + " DESC";
        Cursor c = db.rawQuery(qry, null);

        ArrayList<Cart> arl = null;

        if (c.moveToFirst()) {
            arl = new ArrayList<Cart>();
            do {
                Cart obj = new Cart();
                obj.CartId = c.getString(c.getColumnIndex(dbh.KEY_ORDER_ID));
                obj.ProductId = c.getString(c.getColumnIndex(dbh.KEY_PRODUCT_ID));
                obj.TicketDate = c.getString(c.getColumnIndex(dbh.KEY_ORDER_DATE));
                obj.TotalAmount = c.getDouble(c.getColumnIndex(dbh.KEY_TOTAL_AMOUNT));
                obj.TotalTickets = c.getInt(c.getColumnIndex(dbh.KEY_TOTAL_TICKETS));
                obj.IsChecked = c.getInt(c.getColumnIndex(dbh.KEY_IS_CHECKED));
                obj.PackageDetail = c.getString(c.getColumnIndex(dbh.KEY_PACKAGE_DETAIL));
                obj.ProductPackageId = c.getString(c.getColumnIndex(dbh.KEY_PRODUCT_PACKAGE_ID));
                obj.ProductImage = c.getString(c.getColumnIndex(dbh.KEY_PRODUCT_IMAGE));

                arl.add(obj);
            } while (c.moveToNext());
        }
        c.close();

        return arl;
    }

    /************************************************
     Get the Selected Order list
     ***********************************************/
    public ArrayList<Cart> getSelectedOrder() {
        if(!db.isOpen(  ))
            db.isOpen();
        // Only headers with IsChecked set to 1 are returned. The column's INTEGER affinity
        // converts the text '1' before comparing, so it matches the stored integer 1.
        String qry = "SELECT * FROM " + DatabaseHandler.TABLE_ORDER
                + " WHERE " + dbh.KEY_IS_CHECKED + "='1' ORDER BY " + dbh.KEY_ORDER_ID + " DESC";
        Cursor c = db.rawQuery(qry, null);

        ArrayList<Cart> arl = null;

        if (c.moveToFirst()) {
            arl = new ArrayList<Cart>();
            do {
                Cart obj = new Cart();
                obj.CartId = c.getString(c.getColumnIndex(dbh.KEY_ORDER_ID));
                obj.ProductId = c.getString(c.getColumnIndex(dbh.KEY_PRODUCT_ID));
                obj.TicketDate = c.getString(c.getColumnIndex(dbh.KEY_ORDER_DATE));
                obj.TotalAmount = c.getDouble(c.getColumnIndex(dbh.KEY_TOTAL_AMOUNT));
                obj.TotalTickets = c.getInt(c.getColumnIndex(dbh.KEY_TOTAL_TICKETS));
                obj.IsChecked = c.getInt(c.getColumnIndex(dbh.KEY_IS_CHECKED));
                obj.PackageDetail = c.getString(c.getColumnIndex(dbh.KEY_PACKAGE_DETAIL));
                obj.ProductImage = c.getString(c.getColumnIndex(dbh.KEY_PRODUCT_IMAGE));
                obj.ProductPackageId = c.getString(c.getColumnIndex(dbh.KEY_PRODUCT_PACKAGE_ID));
                arl.add(obj);
            } while (c.moveToNext());
        }
        c.close();

        return arl;
    }

    /************************************************
     Get the Order details
     ***********************************************/
    public ArrayList<CartOptions> getAllOrders() {
        if(!db.isOpen(  ))
            db.isOpen();
        // Returns lines from all headers, newest det_id first.
        String qry = "SELECT * FROM " + DatabaseHandler.TABLE_ORDER_DETAILS +
                            " ORDER BY " + dbh.KEY_ORDER_DETAILS_ID + " DESC";
        Cursor c = db.rawQuery(qry, null);

        ArrayList<CartOptions> arl = null;

        if (c.moveToFirst()) {
            arl = new ArrayList<CartOptions>();
            do {
                CartOptions obj = new CartOptions();
                obj.cartId = c.getString(c.getColumnIndex(dbh.KEY_ORDER_DETAILS_ID));
                obj.ProductPackageOptionsId = c.getString(c.getColumnIndex(dbh.KEY_PKG_ID));
                obj.Description = c.getString(c.getColumnIndex(dbh.KEY_PRODUCT_DESCRIPTION));
                obj.TotalTickets = c.getInt(c.getColumnIndex(dbh.KEY_TOTAL_TICKETS));
                obj.OriginalPrice = c.getDouble(c.getColumnIndex(dbh.KEY_ORIGINAL_PRICE));
                obj.SellingPrice = c.getDouble(c.getColumnIndex(dbh.KEY_SELLING_PRICE));
                obj.TotalAmount = c.getDouble(c.getColumnIndex(dbh.KEY_TOTAL_AMOUNT));
                obj.Subttoal = c.getDouble(c.getColumnIndex(dbh.KEY_PRODUCT_SUBTOTAL));
                obj.VoucherId = c.getString(c.getColumnIndex(dbh.KEY_VOUCHER_ID));
                obj.Title = c.getString(c.getColumnIndex(dbh.KEY_PRODUCT_TITLE));
                obj.Booking_Date = c.getString(c.getColumnIndex(dbh.KEY_ORDER_DATE));
                // ordhed carries the line's header id, which is the key getOrderDetail and
                // removeOrderItem use to find lines.
                obj.ordhed = c.getString(c.getColumnIndex(dbh.KEY_ORDER_ID));
                obj.IsChecked = c.getInt(c.getColumnIndex(dbh.KEY_IS_CHECKED));

                arl.add(obj);
            } while (c.moveToNext());
        }
        c.close();
        return arl;
    }

    /************************************************
     Get the Last ID
     ***********************************************/
    public int getLastId(){
        if(!db.isOpen(  ))
            db.isOpen();
        int lastId = 0;
        // Only the first row of the descending list is read, which is the highest hed_id still
        // present, or 0 when no header exists. AUTOINCREMENT never reuses ids, so after the newest
        // header is deleted this value is lower than the last id handed out.
        String qry = "SELECT * FROM " + DatabaseHandler.TABLE_ORDER + " ORDER BY " +
                        dbh.KEY_ORDER_ID + " DESC ";
        Cursor c = db.rawQuery(qry, null);
        if(c.moveToFirst()){
            lastId = c.getInt(c.getColumnIndex(dbh.KEY_ORDER_ID));
        }
        c.close();
        return lastId;
    }
}
