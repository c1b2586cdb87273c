// Stands in for Realm's ColumnInfo: a model class's column keys, which each proxy's subclass keeps
// in its own fields.
package app.realm.core;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class ColumnInfo {

    public ColumnInfo(int columnCount, boolean mutable) {
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.getProperty(internalName).columnKey;
    }

    protected abstract void copyColumnInfo(ColumnInfo src, ColumnInfo dst);
}
