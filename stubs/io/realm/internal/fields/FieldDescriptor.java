// Stands in for Realm's field descriptor: the column keys along a queried field's path
// and the pointers of the tables it passes.
package io.realm.internal.fields;

public class FieldDescriptor {

    private final long[] columnKeys;
    private final long[] tablePtrs;

    public FieldDescriptor(long[] columnKeys, long[] tablePtrs) {
        this.columnKeys = columnKeys;
        this.tablePtrs = tablePtrs;
    }

    public long[] getColumnKeys() {
        return columnKeys;
    }

    public long[] getNativeTablePointers() {
        return tablePtrs;
    }
}
