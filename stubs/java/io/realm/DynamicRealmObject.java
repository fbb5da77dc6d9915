// Stand-in for Realm Java's io.realm.DynamicRealmObject: a stored object whose fields a
// RealmMigration sets by name.
package io.realm;

public class DynamicRealmObject {

    private final Object row;

    DynamicRealmObject(Object row) {
        this.row = row;
    }

    public void set(String fieldName, Object value) {
        RealmStore.write(row, RealmStore.field(row.getClass(), fieldName), value);
    }
}
