// Stand-in for Realm Java's io.realm.RealmResults: the stored objects a RealmQuery found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    /**
     * Fixed when the query ran; Realm's RealmResults are live and reflect later writes.
     */
    private final List<E> rows;

    RealmResults(RealmStore store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes these objects from the realm; true if there were any. */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        for (E row : rows) {
            store.remove(row);
        }
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
