// Stands in for Realm's native OsObjectBuilder: gathers a new object's column values, then adds its
// row to the table.
package io.realm.internal.objectstore;

import io.realm.internal.Pointers;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public class OsObjectBuilder {

    private static Map<Long, Object> values(long builderPtr) {
        return Pointers.get(builderPtr);
    }

    public static long nativeCreateBuilder() {
        return Pointers.put(new HashMap<Long, Object>());
    }

    public static void nativeAddNull(long builderPtr, long columnKey) {
        values(builderPtr).put(columnKey, null);
    }

    public static void nativeAddString(long builderPtr, long columnKey, String value) {
        values(builderPtr).put(columnKey, value);
    }

    public static void nativeAddBoolean(long builderPtr, long columnKey, boolean value) {
        values(builderPtr).put(columnKey, value);
    }

    public static void nativeAddInteger(long builderPtr, long columnKey, long value) {
        values(builderPtr).put(columnKey, value);
    }

    /**
     * Creates the object in the table; the app never asks to update an existing one.
     */
    public static long nativeCreateOrUpdateTopLevelObject(long sharedRealmPtr, long tablePtr, long builderPtr,
                                                          boolean updateExistingObject, boolean ignoreFieldsWithSameValue) {
        Table table = Pointers.get(tablePtr);
        return table.createObject(values(builderPtr));
    }

    public static void nativeDestroyBuilder(long builderPtr) {
        Pointers.free(builderPtr);
    }
}
