/*
 * Adds plain orders through the shared schema. open() creates the helper and a writable database,
 * addOrder inserts a header holding only the booking date and total amount, and close() releases
 * the helper. open() has to run before addOrder or close, because both fields stay null until it
 * does.
 */
package com.mirarex.travel.hotspot.dbhandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mirarex.travel.hotspot.model.mOrder;

import java.util.ArrayList;
import java.util.List;

public class OrderDbHandler {

    DatabaseHandler databaseHelper;
    SQLiteDatabase db;
    Context context;

    public OrderDbHandler(Context context) {
        this.context = context;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public OrderDbHandler open() throws SQLException {
        databaseHelper = new DatabaseHandler(context);
        db = databaseHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        databaseHelper.close();
    }

    public void addOrder(mOrder order)
    {
        ContentValues values = new ContentValues();
        values.put(DatabaseHandler.KEY_ORDER_DATE, order.order_date);
        values.put(DatabaseHandler.KEY_TOTAL_AMOUNT, order.total_amount);
        db.insert(DatabaseHandler.TABLE_ORDER, null, values);
    }

    public List<mOrder> getOrderList(int Order_id)
    {
        List<mOrder> allOrder = new ArrayList<>();
        return allOrder;
    }

    private mOrder getOrderFromCursor(mOrder order, Cursor cursor)
    {
        return order;
    }


}
