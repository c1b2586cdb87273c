// Stands in for Realm's RealmObjectSchema: the fields of one model class as queries name them.
package io.realm;

import io.realm.internal.fields.FieldDescriptor;

import io.realm.internal.Property;
import io.realm.internal.Table;

import java.util.Arrays;

public class RealmObjectSchema {

    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    public FieldDescriptor getFieldDescriptors(String fieldName, RealmFieldType... validColumnTypes) {
        // The whole name is looked up as one field, so a dotted path through a link, which Realm
        // resolves, is rejected here.
        Property property = table.schema.getProperty(fieldName);
        if (property == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + table.getName() + "'.");
        }
        if (!Arrays.asList(validColumnTypes).contains(property.type)) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' in class '" + table.getName()
                    + "' is of invalid type '" + property.type + "'.");
        }
        return new FieldDescriptor(new long[] {property.columnKey}, new long[] {table.d});
    }
}
