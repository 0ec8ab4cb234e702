/*
 * Stand-in for Realm 0.8x (io.realm), which no registry serves: a query over the stored objects
 * of one class. Conditions name a String field of the class; they are joined by AND, and or()
 * starts another group of them (AND binds tighter than OR). An unknown field is an error.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Condition>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<Condition>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, false);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, value, true);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Condition>());
        return this;
    }

    /** The first stored object that matches, or null. */
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    private RealmQuery<E> add(String fieldName, String value, boolean contains) {
        Field field = null;
        for (Field candidate : Realm.fields(clazz)) {
            if (candidate.getName().equals(fieldName)) {
                field = candidate;
            }
        }
        if (field == null || field.getType() != String.class) {
            throw new IllegalArgumentException("No String field '" + fieldName + "' in " + clazz.getSimpleName());
        }
        groups.get(groups.size() - 1).add(new Condition(field, value, contains));
        return this;
    }

    /** The stored objects that match, in the order they were stored. */
    List<E> matches() {
        List<E> matches = new ArrayList<>();
        for (RealmObject object : realm.table(clazz)) {
            if (matches(object)) {
                matches.add(clazz.cast(object));
            }
        }
        return matches;
    }

    private boolean matches(RealmObject object) {
        if (groups.size() == 1 && groups.get(0).isEmpty()) {
            return true;
        }
        for (List<Condition> group : groups) {
            if (group.isEmpty()) {
                continue;
            }
            boolean all = true;
            for (Condition condition : group) {
                all &= condition.matches(object);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static final class Condition {
        final Field field;
        final String value;
        final boolean contains;

        Condition(Field field, String value, boolean contains) {
            this.field = field;
            this.value = value;
            this.contains = contains;
        }

        boolean matches(RealmObject object) {
            String actual;
            try {
                actual = (String) field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (contains) {
                return actual != null && value != null && actual.contains(value);
            }
            return actual == null ? value == null : actual.equals(value);
        }
    }
}
