// Stands in for the Firebase Realtime Database's query: children ordered by key or by one child's
// value, kept between start and end values.
package com.google.firebase.database;

import e.h.e.s.s.l;
import e.h.e.s.s.n;
import e.h.e.s.u.b;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    public final n repo;
    public final l path;
    /** The child whose value orders the children; null orders them by key. */
    private final String orderByChild;
    /** Bounds on the ordering value; null means none. */
    private final Object startAt;
    private final Object endAt;

    Query(n repo, l path, String orderByChild, Object startAt, Object endAt) {
        this.repo = repo;
        this.path = path;
        this.orderByChild = orderByChild;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    /**
     * A second orderBy call simply replaces the first here, whereas Firebase throws when orderBy
     * calls are combined.
     */
    public Query orderByChild(String childKey) {
        return new Query(repo, path, childKey, startAt, endAt);
    }

    public Query orderByKey() {
        return new Query(repo, path, null, startAt, endAt);
    }

    public Query startAt(String value) {
        return new Query(repo, path, orderByChild, value, endAt);
    }

    public Query endAt(String value) {
        return new Query(repo, path, orderByChild, startAt, value);
    }

    /**
     * Both bounds are overwritten, even if startAt or endAt was already set, whereas Firebase
     * throws when equalTo is combined with another bound.
     */
    public Query equalTo(boolean value) {
        return new Query(repo, path, orderByChild, value, value);
    }

    /**
     * Returns nothing here, whereas Firebase returns the listener it was given.
     */
    public void addValueEventListener(ValueEventListener listener) {
        repo.addEventListener(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.removeEventListener(this, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.addEventListener(this, listener, false);
    }

    /**
     * The query's view of the location's value.
     */
    @SuppressWarnings("unchecked")
    public DataSnapshot snapshot(Object value) {
        if (!(value instanceof Map)) {
            return new DataSnapshot(value);
        }
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) value).entrySet());
        entries.sort((x, y) -> {
            int order = compare(index(x), index(y));
            return order != 0 ? order : b.KEY_ORDER.compare(x.getKey(), y.getKey());
        });
        Map<String, Object> children = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entries) {
            Object index = index(entry);
            if ((startAt == null || compare(index, startAt) >= 0) && (endAt == null || compare(index, endAt) <= 0)) {
                children.put(entry.getKey(), entry.getValue());
            }
        }
        return new DataSnapshot(children);
    }

    private Object index(Map.Entry<String, Object> entry) {
        if (orderByChild == null) {
            return entry.getKey();
        }
        return entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get(orderByChild) : null;
    }

    /**
     * Keys compare in key order; child values compare null, false, true, numbers, strings, maps.
     */
    @SuppressWarnings("unchecked")
    private int compare(Object x, Object y) {
        if (orderByChild == null) {
            return b.KEY_ORDER.compare((String) x, (String) y);
        }
        int order = Integer.compare(rank(x), rank(y));
        if (order != 0 || x == null || x instanceof Map) {
            return order;
        }
        if (x instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        return ((Comparable<Object>) x).compareTo(y);
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        return value instanceof Number ? 3 : value instanceof String ? 4 : 5;
    }
}
