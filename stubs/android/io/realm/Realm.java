/*
 * Stand-in for Realm 0.8x (io.realm), which no registry serves (only 10.x is, with another API
 * and native code for Android devices alone). It keeps each Realm in memory, one store per file
 * path that the configuration names: copyToRealm, createObject and clear change it inside a write
 * transaction; where/allObjects read it through RealmQuery and RealmResults. Stored objects are
 * the store's own copies, so a setter called on one inside a transaction changes the stored row.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("No default RealmConfiguration: call setDefaultConfiguration() first");
        }
        return new Realm(openStore(defaultConfiguration));
    }

    private static synchronized Store openStore(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.path);
        if (store != null && store.schemaVersion != configuration.schemaVersion) {
            if (!configuration.deleteRealmIfMigrationNeeded) {
                throw new IllegalStateException("Schema version " + store.schemaVersion + " of "
                        + configuration.path + " needs a migration to " + configuration.schemaVersion);
            }
            store = null;
        }
        if (store == null) {
            store = new Store(configuration.schemaVersion);
            STORES.put(configuration.path, store);
        }
        return store;
    }

    public void beginTransaction() {
        if (store.inTransaction) {
            throw new IllegalStateException("A write transaction is already open");
        }
        store.inTransaction = true;
    }

    public void commitTransaction() {
        if (!store.inTransaction) {
            throw new IllegalStateException("No write transaction to commit");
        }
        store.inTransaction = false;
        store.version++;
    }

    /** Stores a copy of the object (and of the objects in its RealmList fields) and returns it. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        E copy = copyOf(object);
        table(object.getClass()).add(copy);
        store.version++;
        return copy;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object = newInstance(clazz);
        table(clazz).add(object);
        store.version++;
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    /** Deletes every stored object of the class. */
    public void clear(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        table(clazz).clear();
        store.version++;
    }

    /** Every instance reads the one in-memory store, so it already sees the latest commit. */
    public void refresh() {
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = store.tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            store.tables.put(clazz, table);
        }
        return table;
    }

    int version() {
        return store.version;
    }

    private void checkInTransaction() {
        if (!store.inTransaction) {
            throw new IllegalStateException("Changing a Realm needs an open write transaction");
        }
    }

    /** The persisted fields of a model class: its own and its superclasses' up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOf(E object) {
        E copy = (E) newInstance(object.getClass());
        try {
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmList) {
                    RealmList<RealmObject> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(copyOf((RealmObject) element));
                    }
                    value = list;
                }
                field.set(copy, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public no-argument constructor", e);
        }
    }

    private static final class Store {
        final long schemaVersion;
        final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        boolean inTransaction;
        int version;

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }
    }
}
