// Stands in for Realm's native OsSharedRealm: the tables of one open realm, kept in memory, with
// write transactions that commit or roll back.
package io.realm.internal;

import android.os.Looper;

import io.realm.internal.android.AndroidCapabilities;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OsSharedRealm {

    public final NativeContext context = new NativeContext();
    public final AndroidCapabilities capabilities = new AndroidCapabilities(Looper.myLooper());
    private final long nativePtr;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private long version;
    private long changes;
    // The rows as they were when the write transaction began; null outside a transaction.
    private Map<Table, Map<Long, Object[]>> snapshot;

    public OsSharedRealm(OsSchemaInfo schemaInfo) {
        this.nativePtr = Pointers.put(this);
        for (OsObjectSchemaInfo objectSchema : schemaInfo.getObjectSchemas()) {
            tables.put(objectSchema.className, new Table(this, objectSchema));
        }
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public Table getTable(String name) {
        return tables.get(name);
    }

    Collection<Table> getTables() {
        return tables.values();
    }

    /**
     * Counts commits: objects read before and after a commit belong to different versions.
     */
    public Long getVersionID() {
        return version;
    }

    /**
     * Counts every write, so that live results know when to run their query again.
     */
    public long getChangeCount() {
        return changes;
    }

    void changed() {
        changes++;
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    public void beginTransaction() {
        if (snapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        snapshot = new HashMap<>();
        for (Table table : tables.values()) {
            snapshot.put(table, table.copyRows());
        }
    }

    public void commitTransaction() {
        if (snapshot == null) {
            throw new IllegalStateException("Can't commit a non-existing write transaction.");
        }
        snapshot = null;
        version++;
    }

    public void cancelTransaction() {
        if (snapshot == null) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        for (Map.Entry<Table, Map<Long, Object[]>> entry : snapshot.entrySet()) {
            entry.getKey().restoreRows(entry.getValue());
        }
        snapshot = null;
        changed();
    }
}
