/*
 * Maps a DailyTrackerList model onto a database row. The static block builds the table schema:
 * seven scalar columns and one list column linking to DailyTracker rows.
 * DailyTrackerListColumnInfo holds the column key for each field, and every accessor passes one of
 * these keys to the row. injectContext must fill columnInfo and proxyState before any getter or
 * setter runs. Setters write straight to the row once the object is live, but during construction
 * they write only when default values are accepted.
 */
package app.realm;

import app.realm.core.ColumnInfo;
import app.realm.core.ProxyInterface;
import app.realm.core.Row;

import com.ralvinex.apps.care.DailyTracker.Models.DailyTracker;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTrackerList;

import common.util.text.builder.StringBuilderHelper;

import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;

import java.util.Iterator;

public class DailyTrackerListProxy extends DailyTrackerList
        implements ProxyInterface, DailyTrackerListFields {

    /**
     * Holds the eight column keys that every getter and setter passes to the row, so fields are
     * never looked up by name after construction.
     */
    public static final class DailyTrackerListColumnInfo extends ColumnInfo {
        public long idColumn;
        public long timeStampColumn;
        public long weekColumn;
        public long moodNameColumn;
        public long moodDescColumn;
        public long moodImageColumn;
        public long moodNoteColumn;
        public long trackingListColumn;

        public DailyTrackerListColumnInfo(OsSchemaInfo schemaInfo) {
            // Eight is the number of columns registered below.
            super(8, true);
            OsObjectSchemaInfo osObjectSchemaInfo = schemaInfo.a("DailyTrackerList");
            this.idColumn = addColumnDetails("id", "id", osObjectSchemaInfo);
            this.timeStampColumn = addColumnDetails("timeStamp", "timeStamp", osObjectSchemaInfo);
            this.weekColumn = addColumnDetails("week", "week", osObjectSchemaInfo);
            this.moodNameColumn = addColumnDetails("moodName", "moodName", osObjectSchemaInfo);
            this.moodDescColumn = addColumnDetails("moodDesc", "moodDesc", osObjectSchemaInfo);
            this.moodImageColumn = addColumnDetails("moodImage", "moodImage", osObjectSchemaInfo);
            this.moodNoteColumn = addColumnDetails("moodNote", "moodNote", osObjectSchemaInfo);
            this.trackingListColumn = addColumnDetails("trackingList", "trackingList", osObjectSchemaInfo);
        }

        /**
         * Copies every key from the first argument into the second; both must be
         * DailyTrackerListColumnInfo instances or the casts throw ClassCastException.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            DailyTrackerListColumnInfo dailyTrackerListColumnInfo = (DailyTrackerListColumnInfo) columnInfo;
            DailyTrackerListColumnInfo dailyTrackerListColumnInfo2 = (DailyTrackerListColumnInfo) columnInfo2;
            dailyTrackerListColumnInfo2.idColumn = dailyTrackerListColumnInfo.idColumn;
            dailyTrackerListColumnInfo2.timeStampColumn = dailyTrackerListColumnInfo.timeStampColumn;
            dailyTrackerListColumnInfo2.weekColumn = dailyTrackerListColumnInfo.weekColumn;
            dailyTrackerListColumnInfo2.moodNameColumn = dailyTrackerListColumnInfo.moodNameColumn;
            dailyTrackerListColumnInfo2.moodDescColumn = dailyTrackerListColumnInfo.moodDescColumn;
            dailyTrackerListColumnInfo2.moodImageColumn = dailyTrackerListColumnInfo.moodImageColumn;
            dailyTrackerListColumnInfo2.moodNoteColumn = dailyTrackerListColumnInfo.moodNoteColumn;
            dailyTrackerListColumnInfo2.trackingListColumn = dailyTrackerListColumnInfo.trackingListColumn;
        }
    }

    public static final OsObjectSchemaInfo SCHEMA_INFO;

    static {
        // The capacity of 8 covers the seven properties added through builder.a plus the link
        // property appended by hand below.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("DailyTrackerList", false, 8, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.a("id", stringType, true, false, false);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.a("timeStamp", integerType, false, false, true);
        builder.a("week", integerType, false, false, true);
        builder.a("moodName", stringType, false, false, false);
        builder.a("moodDesc", stringType, false, false, false);
        builder.a("moodImage", stringType, false, false, false);
        builder.a("moodNote", stringType, false, false, false);
        // The list property is built natively and names DailyTracker as its target table, so
        // trackingList holds links to rows of that table.
        long linkProperty = Property.nativeCreatePersistedLinkProperty("trackingList",
                Property.a(RealmFieldType.LIST, false), "DailyTracker");
        // the link property is appended directly to the builder's persisted property array
        long[] properties = builder.a;
        // count is used as the next free slot and then advanced, so the schema built on the next
        // line includes the link property.
        int count = builder.b;
        properties[count] = linkProperty;
        builder.b = count + 1;
        SCHEMA_INFO = builder.b();
    }

    /**
     * Filled by injectContext; gives the column keys for this table.
     */
    public DailyTrackerListColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags that every accessor consults.
     */
    public ProxyState<DailyTrackerList> proxyState;
    /**
     * Built on the first read of trackingList and returned unchanged by every later read.
     */
    public RealmList<DailyTracker> trackingListCache;

    public DailyTrackerListProxy() {
        // proxyState has no initializer of its own, so it must already be set before this line; a
        // value assigned during superclass construction is kept.
        this.proxyState.finishConstruction();
    }

    /**
     * Two proxies are equal only if they share the realm path, the frozen state, the realm
     * version, the table name and the object key. The same row seen from two versions therefore
     * compares unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DailyTrackerListProxy.class != obj.getClass()) {
            return false;
        }
        DailyTrackerListProxy dailyTrackerListProxy = (DailyTrackerListProxy) obj;
        String realmPath = proxyState.realm.configuration.path;
        String otherRealmPath = dailyTrackerListProxy.proxyState.realm.configuration.path;
        if (realmPath == null ? otherRealmPath != null : !realmPath.equals(otherRealmPath)) {
            return false;
        }
        if (proxyState.realm.isFrozen() != dailyTrackerListProxy.proxyState.realm.isFrozen() || !proxyState.realm.sharedRealm.getVersionID().equals(dailyTrackerListProxy.proxyState.realm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = dailyTrackerListProxy.proxyState.row.getTable().getName();
        if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
            return proxyState.row.getObjectKey() == dailyTrackerListProxy.proxyState.row.getObjectKey();
        } else {
            return false;
        }
    }

    /**
     * Runs its body only while proxyState is still null, so later calls keep the first context. It
     * copies the realm, row, column info and default-value settings from the holder in
     * BaseRealm.objectContext.
     */
    @Override
    public void injectContext() {
        if (!(proxyState != null)) {
            BaseRealm.ContextHolder contextHolder = (BaseRealm.ContextHolder) BaseRealm.objectContext.get();
            this.columnInfo = (DailyTrackerListColumnInfo) contextHolder.columnInfo;
            proxyState = new ProxyState<>(this);
            proxyState.realm = contextHolder.realm;
            proxyState.row = contextHolder.row;
            proxyState.acceptDefaultValue = contextHolder.acceptDefaultValue;
            proxyState.excludeFields = contextHolder.excludeFields;
        }
    }

    /**
     * Combines the realm path, table name and object key, starting from 527 (17 × 31). Version and
     * frozen state are left out, which keeps equal objects' hashes equal. The 64-bit key is folded
     * into an int by XORing its high and low halves; key 0x100000001 gives 1 ^ 1 = 0.
     */
    @Override
    public int hashCode() {
        String realmPath = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long objectKey = proxyState.row.getObjectKey();
        return (31 * (((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0))) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public String realmGet$id() {
        // Each getter validates the realm before reading the row through its column key.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idColumn);
    }

    @Override
    public String realmGet$moodDesc() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.moodDescColumn);
    }

    @Override
    public String realmGet$moodImage() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.moodImageColumn);
    }

    @Override
    public String realmGet$moodName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.moodNameColumn);
    }

    @Override
    public String realmGet$moodNote() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.moodNoteColumn);
    }

    @Override
    public long realmGet$timeStamp() {
        proxyState.realm.checkIfValid();
        // timeStamp is stored in an INTEGER column and read back as a long.
        return proxyState.row.getLong(columnInfo.timeStampColumn);
    }

    /**
     * Returns a live list over the row's link column rather than a copy. It is wrapped once and
     * cached, so repeated calls return the same instance.
     */
    @Override
    public RealmList<DailyTracker> realmGet$trackingList() {
        proxyState.realm.checkIfValid();
        RealmList<DailyTracker> cached = trackingListCache;
        if (cached != null) {
            return cached;
        }
        Class cls = DailyTracker.class;
        OsList osList = proxyState.row.getModelList(columnInfo.trackingListColumn);
        this.trackingListCache = new RealmList(cls, osList, proxyState.realm);
        return trackingListCache;
    }

    @Override
    public int realmGet$week() {
        proxyState.realm.checkIfValid();
        // week is stored as a 64-bit INTEGER and narrowed to int on read.
        return (int) proxyState.row.getLong(columnInfo.weekColumn);
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * On a live object this always throws, because id cannot change. During construction the call
     * does nothing, so this setter never writes the id.
     */
    @Override
    public void realmSet$id(String str) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * On a live object the value is written at once, and null clears the column. During
     * construction it is written through the table only when acceptDefaultValue is set, and
     * otherwise it is dropped.
     */
    @Override
    public void realmSet$moodDesc(String str) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                proxyState.row.setNull(columnInfo.moodDescColumn);
            } else {
                proxyState.row.setString(columnInfo.moodDescColumn, str);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                row.getTable().setNull(columnInfo.moodDescColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.moodDescColumn, row.getObjectKey(), str, true);
            }
        }
    }

    /**
     * Same write rules as realmSet$moodDesc, applied to the moodImage column.
     */
    @Override
    public void realmSet$moodImage(String str) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                proxyState.row.setNull(columnInfo.moodImageColumn);
            } else {
                proxyState.row.setString(columnInfo.moodImageColumn, str);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                row.getTable().setNull(columnInfo.moodImageColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.moodImageColumn, row.getObjectKey(), str, true);
            }
        }
    }

    /**
     * Same write rules as realmSet$moodDesc, applied to the moodName column.
     */
    @Override
    public void realmSet$moodName(String str) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                proxyState.row.setNull(columnInfo.moodNameColumn);
            } else {
                proxyState.row.setString(columnInfo.moodNameColumn, str);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                row.getTable().setNull(columnInfo.moodNameColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.moodNameColumn, row.getObjectKey(), str, true);
            }
        }
    }

    /**
     * Same write rules as realmSet$moodDesc, applied to the moodNote column.
     */
    @Override
    public void realmSet$moodNote(String str) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (str == null) {
                proxyState.row.setNull(columnInfo.moodNoteColumn);
            } else {
                proxyState.row.setString(columnInfo.moodNoteColumn, str);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (str == null) {
                row.getTable().setNull(columnInfo.moodNoteColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.moodNoteColumn, row.getObjectKey(), str, true);
            }
        }
    }

    /**
     * On a live object the long is written at once. During construction it is written only when
     * acceptDefaultValue is set.
     */
    @Override
    public void realmSet$timeStamp(long j) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.timeStampColumn, j);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.timeStampColumn, row.getObjectKey(), j, true);
        }
    }

    /**
     * Replaces the row's link list with the given elements.
     */
    @Override
    public void realmSet$trackingList(RealmList<DailyTracker> managedRealmList) {
        if (proxyState.underConstruction) {
            // During construction nothing is written unless default values are accepted and
            // trackingList is not listed in excludeFields.
            if (proxyState.acceptDefaultValue && !proxyState.excludeFields.contains("trackingList")) {
                // An unmanaged input list is rebuilt. Null elements and elements that are already
                // managed are kept as they are, and unmanaged ones are copied into the realm
                // first, so each element ends up with a row key.
                if (managedRealmList != null && !managedRealmList.isManaged()) {
                    Realm proxyRealm = (Realm) proxyState.realm;
                    RealmList managedRealmList2 = new RealmList();
                    Iterator<DailyTracker> it = managedRealmList.iterator();
                    while (it.hasNext()) {
                        RealmModel realmModel = (DailyTracker) it.next();
                        if (realmModel == null || RealmObjectUtils.isManaged(realmModel)) {
                            managedRealmList2.add(realmModel);
                        } else {
                            managedRealmList2.add(proxyRealm.copyToRealm(realmModel));
                        }
                    }
                    managedRealmList = managedRealmList2;
                }
            } else {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        OsList linkList = proxyState.row.getModelList(columnInfo.trackingListColumn);
        // When the sizes differ, or the input is null, the stored list is cleared and refilled by
        // appending. A null input leaves it empty. For example, three stored links and two new
        // elements give remove-all plus two appends.
        if (managedRealmList == null || managedRealmList.size() != linkList.b()) {
            OsList.nativeRemoveAll(linkList.d);
            if (managedRealmList != null) {
                int size = managedRealmList.size();
                for (int i = 0; i < size; i++) {
                    DailyTracker dailyTracker = (DailyTracker) managedRealmList.get(i);
                    // Validates each element before its row key is read, for both the append path
                    // and the overwrite path.
                    proxyState.checkValidObject(dailyTracker);
                    OsList.nativeAddRow(linkList.d, ((ProxyInterface) dailyTracker).getProxyState().row.getObjectKey());
                }
                return;
            }
            return;
        }
        // When the sizes match, each slot is overwritten in place. Three stored links and three
        // new elements give three set calls and no removal.
        int size = managedRealmList.size();
        for (int i = 0; i < size; i++) {
            DailyTracker dailyTracker = (DailyTracker) managedRealmList.get(i);
            proxyState.checkValidObject(dailyTracker);
            OsList.nativeSetRow(linkList.d, i, ((ProxyInterface) dailyTracker).getProxyState().row.getObjectKey());
        }
    }

    /**
     * On a live object the int is stored as a long at once. During construction it is written only
     * when acceptDefaultValue is set.
     */
    @Override
    public void realmSet$week(int i) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.weekColumn, i);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.weekColumn, row.getObjectKey(), i, true);
        }
    }

    @Override
    public String toString() {
        // A proxy whose object is no longer valid prints a fixed marker instead of reading any
        // column.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("DailyTrackerList = proxy[");
        sb.append("{id:");
        // Null strings are printed as the text null so the output never fails on a cleared column.
        StringBuilderHelper.appendAll(sb, realmGet$id() != null ? realmGet$id() : "null", "}", ",", "{timeStamp:");
        sb.append(realmGet$timeStamp());
        sb.append("}");
        sb.append(",");
        sb.append("{week:");
        sb.append(realmGet$week());
        sb.append("}");
        sb.append(",");
        sb.append("{moodName:");
        StringBuilderHelper.appendAll(sb, realmGet$moodName() != null ? realmGet$moodName() : "null", "}", ",", "{moodDesc:");
        StringBuilderHelper.appendAll(sb, realmGet$moodDesc() != null ? realmGet$moodDesc() : "null", "}", ",", "{moodImage:");
        StringBuilderHelper.appendAll(sb, realmGet$moodImage() != null ? realmGet$moodImage() : "null", "}", ",", "{moodNote:");
        StringBuilderHelper.appendAll(sb, realmGet$moodNote() != null ? realmGet$moodNote() : "null", "}", ",", "{trackingList:");
        // The tracking list is summarized by its size only; its elements are not printed.
        sb.append("RealmList<DailyTracker>[");
        sb.append(realmGet$trackingList().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
