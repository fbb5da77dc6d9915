// Part of the Realm Java stand-in (not a Realm class): the in-memory data of one named realm,
// shared by all Realm instances opened with that name. Objects are kept per class (a table per
// simple class name); an object saved with a primary key replaces the stored one with that key.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class RealmStore {

    long schemaVersion;
    boolean inTransaction;
    final Map<String, List<Object>> tables = new HashMap<>();
    final RealmSchema schema = new RealmSchema(this);

    RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    List<Object> table(String className) {
        return tables.computeIfAbsent(className, name -> new ArrayList<>());
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Stores a copy of object and of the objects it links to; returns the stored copy. */
    Object upsert(Object object) {
        // If the class has no @PrimaryKey field, every call adds a new row, whereas Realm's
        // copyToRealmOrUpdate throws for such a class.
        Class<?> type = object.getClass();
        List<Object> table = table(type.getSimpleName());
        schema.record(type);
        Field key = primaryKey(type);
        Object stored = null;
        for (Object row : table) {
            if (row == object) {
                return row;
            }
            if (stored == null && key != null && Objects.equals(read(row, key), read(object, key))) {
                stored = row;
            }
        }
        Object target = stored;
        if (target == null) {
            try {
                target = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Realm needs a no-argument constructor: " + type, e);
            }
            table.add(target);
        }
        for (Field field : fields(type)) {
            write(target, field, copy(read(object, field)));
        }
        return target;
    }

    private Object copy(Object value) {
        if (value instanceof RealmObject) {
            return upsert(value);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copy(element));
            }
            return list;
        }
        return value;
    }

    void remove(Object row) {
        table(row.getClass().getSimpleName()).removeIf(stored -> stored == row);
    }

    /** Reads a field, or a path of linked fields such as "contact.phone". */
    static Object readPath(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = read(value, field(value.getClass(), name));
        }
        return value;
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
