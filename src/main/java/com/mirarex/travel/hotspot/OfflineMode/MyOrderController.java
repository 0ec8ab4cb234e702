/*
 * Gives the whole process one Realm handle for reading and writing offline order records.
 * Whichever with() overload runs first creates the single controller; later calls return that same
 * object, and getInstance() returns null until one of them has run. Read methods return live Realm
 * results or null, and write methods wrap their changes in one transaction each.
 */
package com.mirarex.travel.hotspot.OfflineMode;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import io.realm.Realm;
import io.realm.RealmResults;

public class MyOrderController {
    /**
     * Assigned only by the first with() call and never reset, so the Realm opened then is used for
     * the rest of the process.
     */
    private static MyOrderController instance;
    private final Realm realm;

    public MyOrderController(Application application) {
        // The application argument is not used; the default Realm configuration decides which
        // database is opened.
        realm = Realm.getDefaultInstance();
    }

    public static MyOrderController with(Fragment fragment) {

        if (instance == null) {
            // The fragment must be attached to an activity on the first call, since getActivity()
            // is dereferenced here.
            instance = new MyOrderController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static MyOrderController with(Activity activity) {

        if (instance == null) {
            instance = new MyOrderController(activity.getApplication());
        }
        return instance;
    }

    public static MyOrderController with(Application app) {

        if (instance == null) {
            instance = new MyOrderController(app);
        }
        return instance;
    }

    public static MyOrderController getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    public void refresh() {

        realm.refresh();
    }

    public void clearAll() {

        realm.beginTransaction();
        // Deletes every MyOrderOffline record inside one transaction.
        realm.clear(MyOrderOffline.class);
        realm.commitTransaction();
    }

    public RealmResults<MyOrderOffline> getOrders() {

        return realm.where(MyOrderOffline.class).findAll();
    }

    public MyOrderOffline getOrder(String id) {

        // Matches on the "id" field and returns null when no record has that id.
        return realm.where(MyOrderOffline.class).equalTo("id", id).findFirst();
    }


    public boolean hasOrder() {

        // True when at least one offline order record is stored.
        return !realm.allObjects(MyOrderOffline.class).isEmpty();
    }

    //update the status of the order with the given order number
    public void updateOrderStatus(String id, int status) {

        // Query the object.
        MyOrderOffline myOrderOffline = realm.where(MyOrderOffline.class)
                .equalTo("orderNo", id)
                .findFirst();

        // The lookup above runs outside the transaction, but the create or update happens inside
        // it. A missing order number produces a new record with only orderNo and status set.
        realm.beginTransaction();

        // If it is null, create a new object.
        if (myOrderOffline == null) {
            myOrderOffline  = realm.createObject(MyOrderOffline.class);
            myOrderOffline.setOrderNo(id);
            myOrderOffline.setStatus(status);
        }
        // Update the single value.
        else {
            myOrderOffline.setStatus(status);
        }

        realm.commitTransaction();
    }

    //query items whose order number or title contains the given text
    public RealmResults<MyOrderOffline> queryedBooks() {

        // The filter is fixed: records whose orderNo contains "Author 0" or whose title contains
        // "Realm".
        return realm.where(MyOrderOffline.class)
                .contains("orderNo", "Author 0")
                .or()
                .contains("title", "Realm")
                .findAll();

    }


}
