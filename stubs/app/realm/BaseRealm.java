// Stands in for Realm's BaseRealm: an open realm's configuration, tables, schema and write
// transactions, used from the thread that opened it.
package app.realm;

import app.realm.core.ColumnInfo;
import app.realm.core.Row;

import io.realm.RealmConfiguration;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Collections;
import java.util.List;

public abstract class BaseRealm {

    /**
     * What the realm hands a proxy it is about to construct; the proxy's injectContext reads it.
     */
    public static final ThreadLocal<ContextHolder> objectContext = ThreadLocal.withInitial(ContextHolder::new);

    public final long threadId;
    public final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;
    public final RealmParent schema;

    protected BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.threadId = Thread.currentThread().getId();
        OsSchemaInfo schemaInfo = ModelMediator.getSchemaInfo();
        this.sharedRealm = new OsSharedRealm(schemaInfo);
        this.schema = new RealmParent(this, ModelMediator.createColumnInfos(schemaInfo));
    }

    /**
     * This stand-in has no freeze(), so no realm is frozen.
     */
    public boolean isFrozen() {
        return false;
    }

    public void checkIfValid() {
        // Only the thread is checked here. Realm's own BaseRealm.checkIfValid also throws
        // IllegalStateException once the realm has been closed.
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public boolean isInTransaction() {
        checkIfValid();
        return sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    /**
     * Creates the managed proxy of a stored object.
     */
    public <E extends RealmModel> E get(Class<E> clazz, long objectKey) {
        Table table = schema.getTable(clazz);
        ContextHolder context = objectContext.get();
        context.realm = this;
        context.row = new UncheckedRow(sharedRealm.context, table, objectKey);
        context.columnInfo = schema.columnIndices.get(clazz);
        context.acceptDefaultValue = false;
        context.excludeFields = Collections.emptyList();
        try {
            return clazz.cast(ModelMediator.newProxy(clazz));
        } finally {
            context.clear();
        }
    }

    public static final class ContextHolder {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
