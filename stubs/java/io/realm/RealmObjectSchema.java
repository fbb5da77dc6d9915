// Stand-in for Realm Java's io.realm.RealmObjectSchema: the in-memory record of one class's fields
// (name to type name) and primary key; transform() runs on the class's stored objects.
package io.realm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmSchema schema;
    private final RealmStore store;
    private String className;
    final Map<String, String> fields = new LinkedHashMap<>();
    final Set<String> nullableFields = new HashSet<>();
    String primaryKey;

    RealmObjectSchema(RealmSchema schema, RealmStore store, String className) {
        this.schema = schema;
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // An existing field of that name is overwritten here; Realm throws
        // IllegalArgumentException when the field already exists.
        fields.put(fieldName, fieldType.getSimpleName());
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            primaryKey = fieldName;
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, objectSchema.className);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        // A field that is not there becomes a new entry with a null type here; Realm throws
        // IllegalArgumentException.
        fields.put(newFieldName, fields.remove(currentFieldName));
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        if (nullable) {
            nullableFields.add(fieldName);
        } else {
            nullableFields.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema setClassName(String className) {
        schema.rename(this.className, className);
        this.className = className;
        return this;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Object row : store.table(className)) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }
}
