/*
 * Writes to the same order tables as the cart class but fills fewer fields; createOrdDet sets only
 * the package option, the title and the amount. Each method reopens the database first if it is
 * closed. That step matters because getLastId closes the database after reading.
 */
package com.mirarex.travel.hotspot.dbhandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.OrderDetails;

public class DsOrder {

    public Context context;
    public DatabaseHandler dbh;
    SQLiteDatabase db;

    public DsOrder(Context ct) {
        context = ct;
        dbh = new DatabaseHandler(context);
        db = dbh.getWritableDatabase();
    }

    public long createOrder(Cart cart) {

        if(!db.isOpen(  ))
            db = dbh.getWritableDatabase();
        ContentValues values = new ContentValues();

        return db.insert(DatabaseHandler.TABLE_ORDER, null, values);
    }

    public long createOrdDet(OrderDetails ord) {
        if(!db.isOpen(  ))
            db = dbh.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(dbh.KEY_PKG_ID, ord.id);
        values.put(dbh.KEY_PRODUCT_TITLE, ord.product_title);
        values.put(dbh.KEY_AMOUNT, ord.amount);

        return db.insert(DatabaseHandler.TABLE_ORDER_DETAILS, null, values);
    }

    public int getLastId(){
        if(!db.isOpen(  ))
            db = dbh.getWritableDatabase();
        int lastId = 0;
        // There is no ORDER BY, so hed_id comes from whichever row SQLite returns first. The
        // result is 0 when the table is empty.
        String selectQuery = "SELECT  * FROM " + dbh.TABLE_ORDER;
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.moveToFirst()){
            lastId = cursor.getInt(cursor.getColumnIndex(dbh.KEY_ORDER_ID));

        }
        cursor.close();
        // Closing here is why every method checks isOpen and reopens before running.
        db.close();
        return lastId;
    }


}
