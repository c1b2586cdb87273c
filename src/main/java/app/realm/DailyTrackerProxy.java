/*
 * Backs a DailyTracker with a Realm row. The static block declares five persisted columns,
 * DailyTrackerColumnInfo resolves their indexes by name, and each realmGet$/realmSet$ accessor
 * reads or writes the row at those indexes. copyOrUpdate makes an unmanaged object managed: it
 * loads the object's values into a native object builder, creates the row, then constructs a proxy
 * around it. The proxy receives its realm, row and column info through BaseRealm.objectContext,
 * which copyOrUpdate fills just before construction, injectContext copies from, and copyOrUpdate
 * clears right after. Setters take a separate path while proxyState.underConstruction is true, and
 * equals and hashCode identify a proxy by realm path, table name and row object key.
 */
package app.realm;

import com.ralvinex.apps.care.DailyTracker.Models.DailyTracker;

import app.realm.core.ColumnInfo;
import app.realm.core.ProxyInterface;
import app.realm.core.Row;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.internal.NativeContext;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DailyTrackerProxy extends DailyTracker
        implements ProxyInterface,
        DailyTrackerInterface {

    /**
     * Native schema description of the DailyTracker table, built once when the class is loaded and
     * not changed afterwards.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // One native property handle per persisted field, five in all; no computed properties are
        // declared, so the second array stays empty.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // Every property in this class passes false for both trailing flags; TipRecommend's id is
        // the only shown property that passes true for the first of them.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.a(stringType, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("activityName", Property.a(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("activityImage", Property.a(stringType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("active", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("timeStamp", Property.a(RealmFieldType.INTEGER, true), false,
                false);
        // The table name given here must match the name the column-info constructor looks up with
        // schemaInfo.a.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("DailyTracker", false, null);
        // Attaches all five property handles to the new schema object; schemaInfo is assigned only
        // after the properties are attached.
        OsObjectSchemaInfo.nativeAddProperties(info.d, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Holds the column index of each persisted field, looked up by the names declared in the
     * static schema block. A field added there needs an index field here, a lookup in the
     * constructor and a copy line in copyColumnInfo.
     */
    public static final class DailyTrackerColumnInfo extends ColumnInfo {
        /**
         * Filled once by the constructor; every getter and setter passes one of these to the row
         * or table to choose its column.
         */
        public long idIndex;
        public long activityNameIndex;
        public long activityImageIndex;
        public long activeIndex;
        public long timeStampIndex;

        public DailyTrackerColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 is the number of addColumnDetails calls below; adding a field means raising this
            // count as well.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DailyTracker");
            // Each call uses the same string for the Java field and the column, and both must
            // match the names registered in the static block.
            this.idIndex = addColumnDetails("id", "id",objectSchemaInfo);
            this.activityNameIndex = addColumnDetails("activityName", "activityName",objectSchemaInfo);
            this.activityImageIndex = addColumnDetails("activityImage", "activityImage",objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active",objectSchemaInfo);
            this.timeStampIndex = addColumnDetails("timeStamp", "timeStamp",objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be DailyTrackerColumnInfo, or these casts throw
            // ClassCastException.
            final DailyTrackerColumnInfo src = (DailyTrackerColumnInfo) rawSrc;
            final DailyTrackerColumnInfo dst = (DailyTrackerColumnInfo) rawDst;
            // Copies the five indexes from src into dst, one field at a time.
            dst.idIndex = src.idIndex;
            dst.activityNameIndex = src.activityNameIndex;
            dst.activityImageIndex = src.activityImageIndex;
            dst.activeIndex = src.activeIndex;
            dst.timeStampIndex = src.timeStampIndex;
        }
    }

    /**
     * Null until injectContext sets it from the context holder; accessors rely on it being set.
     */
    public DailyTrackerColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags that every accessor consults, also filled by
     * injectContext.
     */
    public ProxyState<DailyTracker> proxyState;

    public DailyTrackerProxy() {
        proxyState.finishConstruction();
    }

    /**
     * The body runs once: after proxyState is set, later calls return at once. It copies the
     * realm, row, column info, acceptDefaultValue and excluded fields that copyOrUpdate stores in
     * the context holder just before creating the proxy.
     */
    @Override
    public void injectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.ContextHolder context = (BaseRealm.ContextHolder) BaseRealm.objectContext.get();
        // The cast assumes the holder carries DailyTracker column info; any other ColumnInfo type
        // throws ClassCastException here.
        this.columnInfo = (DailyTrackerColumnInfo) context.columnInfo;

        // proxyState is assigned before its fields are filled, so the null guard above sees it on
        // any later call.
        this.proxyState = new ProxyState<DailyTracker>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$id() {
        // Every getter runs checkIfValid before touching the row, then reads the column at its
        // resolved index.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    /**
     * Under construction, the value goes straight to the row's table by row index, and only when
     * proxyState.acceptDefaultValue is true; otherwise it is dropped. After construction,
     * checkIfValid() runs first, and a null value clears the column instead of writing a string.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {

                Row row = proxyState.row;

                if (value == null) {
                    row.getTable().setNull(columnInfo.idIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.idIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.idIndex);
            return;
        }
        proxyState.row.setString(columnInfo.idIndex, value);
    }

    @Override
    public String realmGet$activityName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.activityNameIndex);
    }

    /**
     * Same rules as realmSet$id: under construction the value is written through the table only
     * when acceptDefaultValue is true and otherwise dropped.
     */
    @Override
    public void realmSet$activityName(String value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {

                Row row = proxyState.row;

                if (value == null) {
                    row.getTable().setNull(columnInfo.activityNameIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.activityNameIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        // After construction, validity is checked first, then a null clears the column and any
        // other string is stored through the row.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.activityNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.activityNameIndex, value);
    }

    @Override
    public String realmGet$activityImage() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.activityImageIndex);
    }

    /**
     * Follows the same construction, acceptDefaultValue and null rules as the other string
     * setters.
     */
    @Override
    public void realmSet$activityImage(String value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {

                Row row = proxyState.row;

                if (value == null) {
                    row.getTable().setNull(columnInfo.activityImageIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.activityImageIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.activityImageIndex);
            return;
        }
        proxyState.row.setString(columnInfo.activityImageIndex, value);
    }

    @Override
    public boolean realmGet$active() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.activeIndex);
    }

    /**
     * A primitive boolean has no null case, so both paths always write a value when they write at
     * all.
     */
    @Override
    public void realmSet$active(boolean value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {

                Row row = proxyState.row;

                Table table = row.getTable();
                long columnIndex = columnInfo.activeIndex;
                long rowIndex = row.getObjectKey();
                // Unlike the string setters, the construction path calls table.a() and then the
                // static native setter with table.d, column index, object key and value.
                table.a();
                Table.nativeSetBoolean(table.d, columnIndex, rowIndex, value, true);

            }
            return;
        }
        proxyState.realm.checkIfValid();
        // After construction, checkIfValid runs and the value is written with row.setBoolean.
        proxyState.row.setBoolean(columnInfo.activeIndex, value);
    }

    @Override
    public long realmGet$timeStamp() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.timeStampIndex);
    }

    /**
     * A primitive long has no null case; under construction it is written through the table only
     * when acceptDefaultValue is true.
     */
    @Override
    public void realmSet$timeStamp(long value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {

                Row row = proxyState.row;

                row.getTable().setLong(columnInfo.timeStampIndex, row.getObjectKey(), value, true);

            }
            return;
        }
        proxyState.realm.checkIfValid();
        // Outside construction the realm is checked and the value goes straight to the row.
        proxyState.row.setLong(columnInfo.timeStampIndex, value);
    }

    /**
     * Returns a managed DailyTracker for object. An object already managed by a realm with the
     * same path is returned unchanged, and one whose realm has a different threadId is rejected
     * with IllegalArgumentException. Otherwise a new row is built from the object's values,
     * wrapped in a new proxy and recorded in cache under the original object.
     */
    public static DailyTracker copyOrUpdate(Realm realm, DailyTrackerColumnInfo columnInfo, DailyTracker object, boolean update, Map<RealmModel, ProxyInterface> cache, Set<ImportFlag> flags) {
        // Only managed, non-frozen proxies are checked here; a frozen proxy, like an unmanaged
        // object, falls through and is copied into a new row.
        if (object instanceof ProxyInterface && !RealmObjectUtils.isFrozen(object)) {
            final ProxyState<?> existingState = ((ProxyInterface) object).getProxyState();
            // A proxy that has no realm yet also falls through to the copy path.
            if (existingState.realm != null) {
                final BaseRealm existingRealm = existingState.realm;
                if (existingRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives in this realm; a
                // proxy from another path on the same thread is copied instead.
                if (existingRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        // Read now and filled just before the new proxy is constructed below.
        final BaseRealm.ContextHolder contextHolder = (BaseRealm.ContextHolder) BaseRealm.objectContext.get();
        // An object already in the cache returns its existing proxy, so no second row is created
        // for it.
        ProxyInterface cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DailyTracker) cachedRealmObject;
        }

        ProxyInterface copiedRealmObject = cache.get(object);
        if (copiedRealmObject != null) {
            return (DailyTracker) copiedRealmObject;
        }

        // The table supplies the shared realm, whose native pointer and context are used to create
        // and wrap the new row.
        final Table table = realm.schema.getTable(DailyTracker.class);
        final OsSharedRealm sharedRealm = table.f;
        final long nativePtr = sharedRealm.getNativePtr();
        table.nativeGetColumnNames(table.d);
        long tablePtr = table.d;
        // The builder is native memory; the finally block below destroys it whether or not row
        // creation succeeds.
        final long builderPtr = OsObjectBuilder.nativeCreateBuilder();
        final NativeContext context = sharedRealm.context;

        // Add every field value (or null) to the builder of the new object.
        long idIndex = columnInfo.idIndex;
        String idValue = object.realmGet$id();
        if (idValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, idIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, idIndex, idValue);
        }

        long activityNameIndex = columnInfo.activityNameIndex;
        String activityNameValue = object.realmGet$activityName();
        if (activityNameValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, activityNameIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, activityNameIndex, activityNameValue);
        }

        long activityImageIndex = columnInfo.activityImageIndex;
        String activityImageValue = object.realmGet$activityImage();
        if (activityImageValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, activityImageIndex);
        } else {
            OsObjectBuilder.nativeAddString(builderPtr, activityImageIndex, activityImageValue);
        }

        long activeIndex = columnInfo.activeIndex;
        Boolean activeValue = object.realmGet$active();
        if (activeValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, activeIndex);
        } else {
            OsObjectBuilder.nativeAddBoolean(builderPtr, activeIndex, activeValue);
        }

        long timeStampIndex = columnInfo.timeStampIndex;
        Long timeStampValue = object.realmGet$timeStamp();
        if (timeStampValue == null) {
            OsObjectBuilder.nativeAddNull(builderPtr, timeStampIndex);
        } else {
            OsObjectBuilder.nativeAddInteger(builderPtr, timeStampIndex, timeStampValue);
        }

        final UncheckedRow row;
        try {
            // The returned object key identifies the new row, which UncheckedRow wraps together
            // with the table and native context.
            long rowObjectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(nativePtr, tablePtr, builderPtr, false, false);
            row = new UncheckedRow(context, table, rowObjectKey);
        } finally {
            OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }

        RealmParent schema = realm.schema;
        schema.checkIndices();
        ColumnInfo rowColumnInfo = schema.columnIndices.get(DailyTracker.class);
        // The new proxy gets no excluded fields.
        List<String> excludeFields = Collections.emptyList();
        // These five values are what injectContext() copies into the new proxy's columnInfo and
        // proxyState, so they are set just before the proxy is built. The proxy gets its column
        // info from the schema, not from the columnInfo parameter, and acceptDefaultValue starts
        // false.
        contextHolder.realm = realm;
        contextHolder.row = row;
        contextHolder.columnInfo = rowColumnInfo;
        contextHolder.acceptDefaultValue = false;
        contextHolder.excludeFields = excludeFields;

        // Construction is where the filled context holder is consumed; nothing else hands the
        // realm or row to the proxy.
        DailyTracker realmObject = new DailyTrackerProxy();

        // Clearing straight after construction keeps these values from being picked up by the next
        // object built through the same holder.
        contextHolder.clear();

        // Recorded under the source object, so a later lookup of the same object in this cache
        // returns this proxy.
        cache.put(object, (ProxyInterface) realmObject);

        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported without reading any column, since every getter checks
        // validity first.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DailyTracker = proxy[");
        stringBuilder.append("{id:");
        // String columns print the word null for null values; each getter runs twice, once for the
        // test and once for the value.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityName:");
        stringBuilder.append(realmGet$activityName() != null ? realmGet$activityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityImage:");
        stringBuilder.append(realmGet$activityImage() != null ? realmGet$activityImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        // Primitive columns are appended as they are, with no null case.
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses path, table name and row key, all of which equals also compares, so equal proxies
        // get equal hashes; version and frozen state are left out.
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        // A null path or table name adds 0; with both null and key 0, result is 31*(31*(31*17)) =
        // 506447.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves: key 5 gives 5, key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the exact class with the same path, isFrozen(), version ID, table name and
     * row index. Two proxies for one row read at different versions are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (DailyTrackerProxy.class != o.getClass()) return false;


        DailyTrackerProxy aDailyTracker = (DailyTrackerProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aDailyTracker.proxyState.realm;

        String path = realm.configuration.path;
        String otherPath = otherRealm.configuration.path;
        // Null-safe comparison: two null paths count as equal, one null and one not do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aDailyTracker.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as longs after every other check has passed.
        if (proxyState.row.getObjectKey() != aDailyTracker.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
