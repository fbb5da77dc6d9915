// Stand-in for Realm Java's io.realm.RealmObject: the base class of the stored model classes
// (the in-memory store in Realm.java keeps them by class and primary key).
package io.realm;

public abstract class RealmObject {
}
