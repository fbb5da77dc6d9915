// Stand-in for Realm Java's io.realm.DynamicRealm: the realm as a RealmMigration sees it, by class
// name (see RealmStore).
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    /** Deletes every object of the class. */
    public void delete(String className) {
        store.checkInTransaction();
        store.table(className).clear();
    }
}
