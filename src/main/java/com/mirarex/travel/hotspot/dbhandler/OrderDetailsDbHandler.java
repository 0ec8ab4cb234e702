/*
 * Holds a writable SQLite database opened through DatabaseHandler and reads every row of the
 * order_line table into a list of OrderDetails. open() must run before getOrderDetailsList(),
 * because it creates the helper and sets db. close() releases the helper. Each row becomes a new
 * OrderDetails that passes through getOrderFromCursor before it is added to the list.
 */
package com.mirarex.travel.hotspot.dbhandler;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mirarex.travel.hotspot.model.OrderDetails;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsDbHandler {

    Context context;
    SQLiteDatabase db;
    DatabaseHandler databaseHelper;

    private OrderDetails getOrderFromCursor(OrderDetails orderDetails, Cursor c) {

        return orderDetails;
    }

    public OrderDetailsDbHandler(Context context) {

        this.context = context;
    }

    /**
     * Without this call both db and databaseHelper stay null. The query and close() would then
     * throw a NullPointerException. Returning this lets a caller chain open() straight into a
     * query.
     */
    public OrderDetailsDbHandler open() throws SQLException {
        databaseHelper = new DatabaseHandler(context);
        db = databaseHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        databaseHelper.close();
    }

    public void addOrderDetails(OrderDetails orderDetails) {

    }

    public List<OrderDetails> getOrderDetailsList() {

        List<OrderDetails> orderDetailsList = new ArrayList<OrderDetails>();

        String getOrderDetailsAll = "SELECT * FROM order_line";

        Cursor c = db.rawQuery(getOrderDetailsAll, null);

        // On an empty table moveToFirst() returns false, so the caller gets an empty list rather
        // than null.
        if (c.moveToFirst()) {
            do {
                OrderDetails orderDetails = new OrderDetails();
                orderDetails = getOrderFromCursor(orderDetails, c);
                orderDetailsList.add(orderDetails);
            } while (c.moveToNext());
        }
        // The cursor is closed once every row has been read, and only the built list leaves this
        // method.
        c.close();

        return orderDetailsList;
    }

}
