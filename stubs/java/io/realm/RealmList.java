// Stand-in for Realm Java's io.realm.RealmList: a list field of a model; Realm stores its
// elements with the object that holds it.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
