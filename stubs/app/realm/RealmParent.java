// Stands in for Realm's schema of an open realm: each model class's table and column info.
package app.realm;

import app.realm.core.ColumnInfo;

import io.realm.internal.Table;

import java.util.Map;

public class RealmParent {

    public final BaseRealm realm;
    public final Map<Class<? extends RealmModel>, ColumnInfo> columnIndices;

    public RealmParent(BaseRealm realm, Map<Class<? extends RealmModel>, ColumnInfo> columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return realm.sharedRealm.getTable(clazz.getSimpleName());
    }

    public void checkIndices() {
        if (columnIndices == null) {
            throw new IllegalStateException("Attempt to use column info before it was set.");
        }
    }
}
