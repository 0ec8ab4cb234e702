/*
 * Stand-in for Realm 0.8x (io.realm), which no registry serves: the result of a query, read as a
 * java.util.List. Like Realm's, it follows the store: after a write it runs its query again.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows;
    private int version;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> rows() {
        if (rows == null || version != realm.version()) {
            version = realm.version();
            rows = query.matches();
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }
}
