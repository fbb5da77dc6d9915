// Stand-in for Realm Java's io.realm.FieldAttribute, used by RealmObjectSchema.addField.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
