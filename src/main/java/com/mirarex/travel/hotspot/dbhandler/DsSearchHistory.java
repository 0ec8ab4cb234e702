/*
 * Keeps a list of searched products in search_history, shown newest first by auto-increment id.
 * updateSearchIndex moves an entry to the top by deleting it and inserting it again, which gives
 * it the highest id. One writable database is opened in the constructor and used by every method.
 */
package com.mirarex.travel.hotspot.dbhandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirarex.travel.hotspot.model.HotspotSearch;

import java.util.ArrayList;

public class DsSearchHistory {

    public Context context;
    public DatabaseHandler dbh;
    SQLiteDatabase db;

    public DsSearchHistory(Context ct) {
        context = ct;
        dbh = new DatabaseHandler(context);
        db = dbh.getWritableDatabase();
    }

    public long createSearchHistory(HotspotSearch searchobj){
        if(!db.isOpen(  ))
            db.isOpen();

        ContentValues values = new ContentValues();

        values.put(dbh.KEY_SEARCH_PRODUCT_ID, searchobj.Id);
        values.put(dbh.KEY_SEARCH_PRODUCT_TITLE, searchobj.Name);
        values.put(dbh.KEY_SEARCH_PRODUCT_SUB_TITLE, searchobj.SubTitle);
        // Returns the new row id, or -1 if the insert fails. This method allows the same product
        // to be stored more than once.
        return db.insert(DatabaseHandler.TABLE_SEARCH_HISTORY, null, values);
    }

    /************************************************
     Get the search history
     ***********************************************/
    public ArrayList<HotspotSearch> getAllHistory() {
        if(!db.isOpen(  ))
            db.isOpen();
        String qry = "SELECT * FROM " + DatabaseHandler.TABLE_SEARCH_HISTORY +
                " ORDER BY " + dbh.KEY_SEARCH_ID + " DESC";
        Cursor c = db.rawQuery(qry, null);

        // Stays null, not an empty list, when no history is stored.
        ArrayList<HotspotSearch> arl = null;

        if (c.moveToFirst()) {
            arl = new ArrayList<HotspotSearch>();
            do {
                HotspotSearch obj = new HotspotSearch();
                obj.Id = c.getString(c.getColumnIndex(dbh.KEY_SEARCH_PRODUCT_ID));
                obj.Name = c.getString(c.getColumnIndex(dbh.KEY_SEARCH_PRODUCT_TITLE));
                obj.SubTitle = c.getString(c.getColumnIndex(dbh.KEY_SEARCH_PRODUCT_SUB_TITLE));

                arl.add(obj);
            } while (c.moveToNext());
        }
        c.close();
        return arl;
    }

    /**************************************************
     Delete all search history from Database
     **************************************************/
    public boolean removeSearchHistory() {
        // Returns true when at least one row was removed.
        return db.delete(DatabaseHandler.TABLE_SEARCH_HISTORY, null, null) > 0;
    }

    /**************************************************
     Update Index on Search History
     **************************************************/
    public void updateSearchIndex(String productId, HotspotSearch searchobj) {

        // For example, suppose product 42 is stored with id 3 and the largest id is 9. This
        // deletes the id 3 row and inserts a new one with an id above 9, so the product lists
        // first. Rows are removed by productId, while the new row takes its fields from searchobj.
        db.delete(DatabaseHandler.TABLE_SEARCH_HISTORY, dbh.KEY_SEARCH_PRODUCT_ID + "=?",
                new String[]{String.valueOf(productId)}) ;
        createSearchHistory(searchobj);

    }
}
