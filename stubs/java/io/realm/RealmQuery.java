// Stand-in for Realm Java's io.realm.RealmQuery: filters the objects of one class in the
// in-memory store. Conditions are joined by AND; or() joins the conditions before it and the
// ones after it by OR.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        alternatives.add(new ArrayList<>());
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(row -> {
            // An unknown field name throws only when a stored object is tested, so on an empty
            // class it passes; Realm rejects it when the condition is added.
            Object stored = RealmStore.readPath(row, fieldName);
            return stored instanceof Number && value != null
                    ? ((Number) stored).longValue() == value : Objects.equals(stored, value);
        });
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(row -> !Objects.equals(RealmStore.readPath(row, fieldName), value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(row -> {
            Object stored = RealmStore.readPath(row, fieldName);
            if (stored == null) {
                return false;
            }
            return casing == Case.INSENSITIVE
                    ? stored.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : stored.toString().contains(value);
        });
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    private boolean matches(Object row) {
        for (List<Predicate<Object>> conditions : alternatives) {
            boolean all = true;
            for (Predicate<Object> condition : conditions) {
                all = all && condition.test(row);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (Object row : store.table(clazz.getSimpleName())) {
            if (matches(row)) {
                rows.add(clazz.cast(row));
            }
        }
        return new RealmResults<>(store, rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
