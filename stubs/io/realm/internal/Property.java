// Stands in for Realm's native Property: one persisted field of a class schema.
package io.realm.internal;

import io.realm.RealmFieldType;

public class Property {

    // Added to a type code when the column may hold null.
    private static final int NULLABLE = 64;

    public final String name;
    public final RealmFieldType type;
    public final boolean nullable;
    public final boolean primaryKey;
    public final String linkedClassName;
    // The property's place among its class's properties, set when the class schema takes it.
    public long columnKey;

    private Property(String name, int type, boolean primaryKey, String linkedClassName) {
        this.name = name;
        this.type = RealmFieldType.values()[type & ~NULLABLE];
        this.nullable = (type & NULLABLE) != 0;
        this.primaryKey = primaryKey;
        this.linkedClassName = linkedClassName;
    }

    public static int a(RealmFieldType type, boolean required) {
        return required ? type.ordinal() : type.ordinal() | NULLABLE;
    }

    /**
     * isIndexed is accepted and not kept: an index only speeds up lookups.
     */
    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimaryKey, boolean isIndexed) {
        return Pointers.put(new Property(name, type, isPrimaryKey, null));
    }

    public static long nativeCreatePersistedLinkProperty(String name, int type, String linkedClassName) {
        return Pointers.put(new Property(name, type, false, linkedClassName));
    }
}
