// Stand-in for Realm Java's io.realm.Case: whether a RealmQuery string condition ignores case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
