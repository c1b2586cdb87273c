// Stands in for Realm's native TableQuery: conditions on one table's rows and an optional order. e
// is the query's pointer (its conditions); f is the caller's "validated" mark, which these
// conditions, checked as they are added, never need.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class TableQuery {

    public final long e;
    public boolean f;
    private final Table table;
    private Comparator<Object[]> order;

    public TableQuery(NativeContext context, Table table) {
        this.table = table;
        this.e = context.add(this, new ArrayList<Predicate<Object[]>>());
    }

    private static List<Predicate<Object[]>> conditions(long queryPtr) {
        return Pointers.get(queryPtr);
    }

    /**
     * columnKeys and tablePtrs describe the field's path; fields here are never reached through
     * links, so the path is the one column.
     */
    public void nativeEqual(long queryPtr, long[] columnKeys, long[] tablePtrs, long value) {
        int column = (int) columnKeys[0];
        conditions(queryPtr).add(row -> Long.valueOf(value).equals(row[column]));
    }

    public void nativeEqual(long queryPtr, long[] columnKeys, long[] tablePtrs, String value) {
        int column = (int) columnKeys[0];
        conditions(queryPtr).add(row -> value.equals(row[column]));
    }

    public void nativeBetween(long queryPtr, long[] columnKeys, long from, long to) {
        int column = (int) columnKeys[0];
        conditions(queryPtr).add(row -> row[column] != null && ((Number) row[column]).longValue() >= from
                && ((Number) row[column]).longValue() <= to);
    }

    public void nativeIsNull(long queryPtr, long[] columnKeys, long[] tablePtrs) {
        int column = (int) columnKeys[0];
        conditions(queryPtr).add(row -> row[column] == null);
    }

    /**
     * Orders by one column, nulls first when ascending; rows with equal values keep table order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sort(long columnKey, boolean ascending) {
        Comparator<Object[]> byColumn = Comparator.comparing(row -> (Comparable) row[(int) columnKey],
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = ascending ? byColumn : byColumn.reversed();
    }

    /**
     * The object keys of the rows that meet every condition, in the query's order.
     */
    public List<Long> find() {
        List<Map.Entry<Long, Object[]>> found = new ArrayList<>();
        for (Map.Entry<Long, Object[]> row : table.rows.entrySet()) {
            if (conditions(e).stream().allMatch(condition -> condition.test(row.getValue()))) {
                found.add(row);
            }
        }
        if (order != null) {
            found.sort((first, second) -> order.compare(first.getValue(), second.getValue()));
        }
        List<Long> keys = new ArrayList<>();
        for (Map.Entry<Long, Object[]> row : found) {
            keys.add(row.getKey());
        }
        return keys;
    }
}
