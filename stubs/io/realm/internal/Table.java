// Stands in for Realm's native Table: the rows of one model class, each an array of column values
// under its object key. d is the table's pointer and f its realm.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Table {

    public final long d;
    public final OsSharedRealm f;
    public final OsObjectSchemaInfo schema;
    final Map<Long, Object[]> rows = new LinkedHashMap<>();
    private long nextKey;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schema) {
        this.f = sharedRealm;
        this.schema = schema;
        this.d = Pointers.put(this);
    }

    public String getName() {
        return schema.className;
    }

    /**
     * Data may change only inside a write transaction.
     */
    public void a() {
        if (!f.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public String[] nativeGetColumnNames(long tablePtr) {
        Table table = Pointers.get(tablePtr);
        String[] names = new String[table.schema.properties.size()];
        for (Property property : table.schema.properties) {
            names[(int) property.columnKey] = property.name;
        }
        return names;
    }

    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        set(columnKey, objectKey, null);
    }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        set(columnKey, objectKey, value);
    }

    public static void nativeSetBoolean(long tablePtr, long columnKey, long objectKey, boolean value, boolean isDefault) {
        Table table = Pointers.get(tablePtr);
        table.set(columnKey, objectKey, value);
    }

    /**
     * Adds a row from the given column values; columns left out take their type's default. A
     * primary key value already stored is refused.
     */
    public long createObject(Map<Long, Object> values) {
        a();
        Object[] row = new Object[schema.properties.size()];
        for (Property property : schema.properties) {
            Object value = values.containsKey(property.columnKey) ? values.get(property.columnKey) : defaultValue(property);
            check(property, value);
            if (property.primaryKey && findFirst(property.columnKey, value) != null) {
                // Realm throws RealmPrimaryKeyConstraintException, a RealmException subclass, for
                // a duplicate key; this stub throws a plain RealmException, so a catch of the
                // subclass misses it.
                throw new RealmException("Attempting to create an object of type '" + getName()
                        + "' with an existing primary key value '" + value + "'.");
            }
            row[(int) property.columnKey] = value;
        }
        long objectKey = nextKey++;
        rows.put(objectKey, row);
        f.changed();
        return objectKey;
    }

    /**
     * Deletes a row and drops the links to it from every list that points into this table.
     */
    public void removeObject(long objectKey) {
        a();
        values(objectKey);
        rows.remove(objectKey);
        for (Table table : f.getTables()) {
            for (Property property : table.schema.properties) {
                if (property.type == RealmFieldType.LIST && getName().equals(property.linkedClassName)) {
                    for (Object[] row : table.rows.values()) {
                        ((List<?>) row[(int) property.columnKey]).removeIf(key -> key.equals(objectKey));
                    }
                }
            }
        }
        f.changed();
    }

    public boolean isValid(long objectKey) {
        return rows.containsKey(objectKey);
    }

    Object get(long columnKey, long objectKey) {
        return values(objectKey)[(int) columnKey];
    }

    void set(long columnKey, long objectKey, Object value) {
        a();
        check(schema.properties.get((int) columnKey), value);
        values(objectKey)[(int) columnKey] = value;
        f.changed();
    }

    @SuppressWarnings("unchecked")
    List<Object> list(long columnKey, long objectKey) {
        return (List<Object>) get(columnKey, objectKey);
    }

    private Object[] values(long objectKey) {
        Object[] values = rows.get(objectKey);
        if (values == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        return values;
    }

    private Long findFirst(long columnKey, Object value) {
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object stored = row.getValue()[(int) columnKey];
            if (value == null ? stored == null : value.equals(stored)) {
                return row.getKey();
            }
        }
        return null;
    }

    private static void check(Property property, Object value) {
        if (value == null && !property.nullable) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + property.name + "' to null.");
        }
    }

    private static Object defaultValue(Property property) {
        if (property.type == RealmFieldType.LIST) {
            return new ArrayList<>();
        }
        if (property.nullable) {
            return null;
        }
        switch (property.type) {
            case INTEGER:
                return 0L;
            case BOOLEAN:
                return false;
            default:
                return "";
        }
    }

    Map<Long, Object[]> copyRows() {
        Map<Long, Object[]> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object[] values = row.getValue().clone();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof List) {
                    values[i] = new ArrayList<>((List<?>) values[i]);
                }
            }
            copy.put(row.getKey(), values);
        }
        return copy;
    }

    void restoreRows(Map<Long, Object[]> copy) {
        rows.clear();
        rows.putAll(copy);
    }
}
