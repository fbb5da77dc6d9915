// Stand-in for Realm Java's io.realm.RealmSchema: an in-memory record of the classes of a realm
// (each class is recorded when it is first stored, or created by a migration).
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmSchema {

    private final RealmStore store;
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The class's schema, or null if the realm has no such class. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        // An existing class of that name is replaced by an empty one here; Realm throws
        // IllegalArgumentException.
        RealmObjectSchema schema = new RealmObjectSchema(this, store, className);
        classes.put(className, schema);
        return schema;
    }

    void record(Class<?> type) {
        if (classes.containsKey(type.getSimpleName())) {
            return;
        }
        RealmObjectSchema schema = create(type.getSimpleName());
        Field key = RealmStore.primaryKey(type);
        for (Field field : RealmStore.fields(type)) {
            schema.fields.put(field.getName(), field.getType().getSimpleName());
        }
        schema.primaryKey = key == null ? null : key.getName();
    }

    void rename(String oldName, String newName) {
        classes.put(newName, classes.remove(oldName));
        List<Object> rows = store.tables.remove(oldName);
        if (rows != null) {
            store.tables.put(newName, rows);
        }
    }
}
