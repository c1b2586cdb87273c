// Stands in for Realm's native UncheckedRow: one object's row, found in its table by object key on
// every access.
package io.realm.internal;

import app.realm.core.Row;

/**
 * Each getter and setter passes this row's object key and the column key to its table;
 * getModelList builds a new OsList on every call, and isValid asks the table.
 */
public class UncheckedRow implements Row {

    final NativeContext context;
    private final Table table;
    private final long objectKey;

    public UncheckedRow(NativeContext context, Table table, long objectKey) {
        this.context = context;
        this.table = table;
        this.objectKey = objectKey;
    }

    @Override
    public String getString(long columnKey) {
        return (String) table.get(columnKey, objectKey);
    }

    @Override
    public long getLong(long columnKey) {
        return (Long) table.get(columnKey, objectKey);
    }

    @Override
    public boolean getBoolean(long columnKey) {
        return (Boolean) table.get(columnKey, objectKey);
    }

    @Override
    public void setString(long columnKey, String value) {
        table.set(columnKey, objectKey, value);
    }

    @Override
    public void setLong(long columnKey, long value) {
        table.set(columnKey, objectKey, value);
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        table.set(columnKey, objectKey, value);
    }

    @Override
    public void setNull(long columnKey) {
        table.set(columnKey, objectKey, null);
    }

    @Override
    public OsList getModelList(long columnKey) {
        return new OsList(this, columnKey);
    }

    @Override
    public long getObjectKey() {
        return objectKey;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public boolean isValid() {
        return table.isValid(objectKey);
    }
}
