// Stand-in for Realm Java's io.realm.Realm (its native core can't load on this machine): an
// in-memory object store. Instances opened with the same RealmConfiguration name in the same app
// files directory (set by init, where Realm keeps its files) share one RealmStore; writes need a
// transaction; a stored realm whose schema version is older than its configuration's is migrated
// (or emptied) when opened.
package io.realm;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<String, RealmStore> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static String directory = "";

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        directory = context.getFilesDir().getPath();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        String path = directory + "/" + configuration.name;
        RealmStore store = stores.get(path);
        if (store == null) {
            store = new RealmStore(configuration.schemaVersion);
            stores.put(path, store);
        } else if (store.schemaVersion > configuration.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                    + " is less than last set version " + store.schemaVersion + ".");
        } else if (store.schemaVersion < configuration.schemaVersion) {
            // Only the version numbers are compared here; Realm also needs a migration when the
            // model classes change while the version stays the same.
            if (configuration.deleteRealmIfMigrationNeeded) {
                // Only stored objects are dropped and the recorded schema stays; Realm deletes the
                // whole realm file, schema included.
                store.tables.clear();
            } else if (configuration.migration != null) {
                store.inTransaction = true;
                try {
                    configuration.migration.migrate(new DynamicRealm(store), store.schemaVersion,
                            configuration.schemaVersion);
                } finally {
                    store.inTransaction = false;
                }
            } else {
                // Realm throws RealmMigrationNeededException here, not IllegalStateException.
                throw new IllegalStateException("Migration is required: " + configuration.name);
            }
            store.schemaVersion = configuration.schemaVersion;
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        if (store.inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.inTransaction = true;
    }

    public void commitTransaction() {
        if (!store.inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        store.inTransaction = false;
    }

    /** Saves a copy of object, or updates the stored object with its primary key; returns the stored one. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.upsert(object);
    }

    public void deleteAll() {
        store.checkInTransaction();
        for (List<Object> table : store.tables.values()) {
            table.clear();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }
}
