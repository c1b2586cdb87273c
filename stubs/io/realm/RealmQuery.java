// Stands in for Realm's RealmQuery: a query on one model class's table.
package io.realm;

import app.realm.BaseRealm;
import app.realm.RealmModel;

import io.realm.internal.fields.FieldDescriptor;

import io.realm.internal.TableQuery;

public class RealmQuery<E extends RealmModel> {

    public final BaseRealm realm;
    public final TableQuery query;
    public final RealmObjectSchema schema;
    private final Class<E> clazz;

    public RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.schema = new RealmObjectSchema(realm.schema.getTable(clazz));
        this.query = new TableQuery(realm.sharedRealm.context, realm.schema.getTable(clazz));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.checkIfValid();
        FieldDescriptor field = schema.getFieldDescriptors(fieldName, RealmFieldType.STRING);
        // A null value is not matched against null fields here: the stored condition calls equals
        // on it and fails when the query runs, while Realm matches nulls.
        query.nativeEqual(query.e, field.getColumnKeys(), field.getNativeTablePointers(), value);
        return this;
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        realm.checkIfValid();
        FieldDescriptor field = schema.getFieldDescriptors(fieldName, RealmFieldType.INTEGER);
        query.nativeBetween(query.e, field.getColumnKeys(), from, to);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        FieldDescriptor field = schema.getFieldDescriptors(fieldName, RealmFieldType.INTEGER, RealmFieldType.STRING, RealmFieldType.BOOLEAN);
        query.sort(field.getColumnKeys()[0], sortOrder == Sort.ASCENDING);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, query, clazz);
    }
}
