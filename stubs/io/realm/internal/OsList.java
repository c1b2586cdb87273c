// Stands in for Realm's native OsList: the list held in one column of one row. Link lists hold
// object keys; value lists hold the values. d is the list's pointer.
package io.realm.internal;

import org.bson.types.ObjectId;

import java.util.List;

public class OsList {

    public final long d;

    public OsList(UncheckedRow row, long columnKey) {
        this.d = row.context.add(this, new Cell(row.getTable(), columnKey, row.getObjectKey()));
    }

    /**
     * Finds the list in its row on every call, so a list rolled back with its table stays current.
     */
    private static final class Cell {
        final Table table;
        final long columnKey;
        final long objectKey;

        Cell(Table table, long columnKey, long objectKey) {
            this.table = table;
            this.columnKey = columnKey;
            this.objectKey = objectKey;
        }

        List<Object> read() {
            return table.list(columnKey, objectKey);
        }

        List<Object> write() {
            table.a();
            table.f.changed();
            return read();
        }
    }

    private static Cell cell(long listPtr) {
        return Pointers.get(listPtr);
    }

    public Object a(int index) {
        return cell(d).read().get(index);
    }

    public long b() {
        return cell(d).read().size();
    }

    public static void nativeInsertNull(long listPtr, long index) {
        cell(listPtr).write().add((int) index, null);
    }

    public static void nativeSetNull(long listPtr, long index) {
        cell(listPtr).write().set((int) index, null);
    }

    public static void nativeInsertObjectId(long listPtr, long index, String value) {
        cell(listPtr).write().add((int) index, new ObjectId(value));
    }

    public static void nativeAddObjectId(long listPtr, String value) {
        cell(listPtr).write().add(new ObjectId(value));
    }

    public static void nativeSetObjectId(long listPtr, long index, String value) {
        cell(listPtr).write().set((int) index, new ObjectId(value));
    }

    public static void nativeRemoveAll(long listPtr) {
        cell(listPtr).write().clear();
    }

    public static void nativeAddRow(long listPtr, long objectKey) {
        cell(listPtr).write().add(objectKey);
    }

    public static void nativeSetRow(long listPtr, long index, long objectKey) {
        cell(listPtr).write().set((int) index, objectKey);
    }
}
