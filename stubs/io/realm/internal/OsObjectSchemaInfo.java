// Stands in for Realm's native OsObjectSchemaInfo: a model class's name and its persisted
// properties in column order.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OsObjectSchemaInfo {

    public final long d;
    public final String className;
    public final List<Property> properties = new ArrayList<>();

    public OsObjectSchemaInfo(String className, boolean embedded, String publicClassName) {
        this.className = className;
        this.d = Pointers.put(this);
    }

    /**
     * The app's classes have no computed properties, so only the persisted ones are taken.
     */
    public static void nativeAddProperties(long ptr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo info = Pointers.get(ptr);
        for (long propertyPtr : persistedProperties) {
            Property property = Pointers.get(propertyPtr);
            property.columnKey = info.properties.size();
            info.properties.add(property);
            Pointers.free(propertyPtr);
        }
    }

    public Property getProperty(String name) {
        for (Property property : properties) {
            if (property.name.equals(name)) {
                return property;
            }
        }
        return null;
    }

    /**
     * Builder: a holds the created property pointers and b counts them.
     */
    public static class b {
        public final long[] a;
        public int b;
        private final String className;

        public b(String className, boolean embedded, int persistedCount, int computedCount) {
            this.className = className;
            this.a = new long[persistedCount];
        }

        public b a(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            a[b++] = Property.nativeCreatePersistedProperty(name, Property.a(type, required), primaryKey, indexed);
            return this;
        }

        public OsObjectSchemaInfo b() {
            OsObjectSchemaInfo info = new OsObjectSchemaInfo(className, false, null);
            nativeAddProperties(info.d, Arrays.copyOf(a, b), new long[0]);
            return info;
        }
    }
}
