/*
 * Gives the whole process one shared Realm handle for offline reservation records, created by
 * whichever with() overload runs first. getInstance() returns null before that. clearAll() deletes
 * all reservation records in one transaction, and getReservations() returns a live query over all
 * of them.
 */
package com.mirarex.travel.hotspot.OfflineMode;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import io.realm.Realm;
import io.realm.RealmResults;

public class ReservationController {
    private static ReservationController instance;
    private final Realm realm;

    public ReservationController(Application application) {
        // The application argument is not used; the default Realm configuration decides which
        // database is opened.
        realm = Realm.getDefaultInstance();
    }

    public static ReservationController with(Fragment fragment) {

        if (instance == null) {
            // The fragment must already be attached to an activity on the first call.
            instance = new ReservationController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static ReservationController with(Activity activity) {

        if (instance == null) {
            instance = new ReservationController(activity.getApplication());
        }
        return instance;
    }

    public static ReservationController with(Application app) {

        if (instance == null) {
            instance = new ReservationController(app);
        }
        return instance;
    }

    public static ReservationController getInstance() {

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
        realm.clear(ReservationOffline.class);
        realm.commitTransaction();
    }

    public RealmResults<ReservationOffline> getReservations() {

        return realm.where(ReservationOffline.class).findAll();
    }

    public MyOrderOffline getOrder(String id) {

        // This looks up an offline order, not a reservation, by its "id" field and returns null
        // when none matches.
        return realm.where(MyOrderOffline.class).equalTo("id", id).findFirst();
    }


}
