// Stands in for Realm's RealmResults: the live result of a query. It runs the query again whenever
// the realm has been written to since it last looked.
package io.realm;

import app.realm.BaseRealm;
import app.realm.RealmModel;

import io.realm.internal.Table;
import io.realm.internal.TableQuery;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final BaseRealm realm;
    private final TableQuery query;
    private final Class<E> clazz;
    private List<Long> objectKeys;
    private long seenChanges = -1;

    RealmResults(BaseRealm realm, TableQuery query, Class<E> clazz) {
        this.realm = realm;
        this.query = query;
        this.clazz = clazz;
    }

    private List<Long> objectKeys() {
        long changes = realm.sharedRealm.getChangeCount();
        if (changes != seenChanges) {
            objectKeys = query.find();
            seenChanges = changes;
        }
        return objectKeys;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return realm.get(clazz, objectKeys().get(location));
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return objectKeys().size();
    }

    /**
     * Queries here run at once, so the results are loaded when this returns.
     */
    public boolean load() {
        objectKeys();
        return true;
    }

    /**
     * Deletes every object of these results from the realm; returns false when there was none.
     */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        List<Long> deleted = objectKeys();
        Table table = realm.schema.getTable(clazz);
        for (long objectKey : deleted) {
            table.removeObject(objectKey);
        }
        return !deleted.isEmpty();
    }
}
