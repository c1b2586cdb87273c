/*
 * Backs a TipRecommend with a Realm row of four string columns: the static block declares them,
 * TipRecommendColumnInfo resolves their indexes, and the accessors read and write the row at those
 * indexes. id is the one property registered with true in its third argument, and its setter
 * stores nothing, returning quietly under construction and throwing a RealmException otherwise.
 * The other setters write through the table only during construction with acceptDefaultValue set,
 * and through the row afterwards. The realm, row and column info reach each proxy through
 * BaseRealm.objectContext in injectContext, and equals and hashCode key on realm path, table name
 * and row object key.
 */
package app.realm;

import com.ralvinex.apps.care.TipRecommend.Model.TipRecommend;

import app.realm.core.ColumnInfo;
import app.realm.core.ProxyInterface;
import app.realm.core.Row;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;

public class TipRecommendProxy extends TipRecommend
        implements ProxyInterface,
        TipRecommendInterface {

    /**
     * Native schema of the TipRecommend table, built once when the class is loaded.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Four property handles, one per string field; no computed properties are declared.
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // id passes true as its third argument, the only property here that does; the other three
        // pass false.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.a(stringType, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("category", Property.a(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("image", Property.a(stringType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("color", Property.a(stringType, false), false, false);
        // The table name given here must match the one the column-info constructor looks up.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("TipRecommend", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.d, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Column indexes found by the names declared in the static block. A new field needs an index
     * here, a lookup in the constructor and a copy line in copyColumnInfo.
     */
    public static final class TipRecommendColumnInfo extends ColumnInfo {
        /**
         * Filled once by the constructor and used by every accessor to pick its column.
         */
        public long idIndex;
        public long categoryIndex;
        public long imageIndex;
        public long colorIndex;

        public TipRecommendColumnInfo(OsSchemaInfo schemaInfo) {
            // 4 is the number of addColumnDetails calls that follow.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TipRecommend");
            // Java field and column share each name, and both must match the names registered in
            // the static block.
            this.idIndex = addColumnDetails("id", "id",objectSchemaInfo);
            this.categoryIndex = addColumnDetails("category", "category",objectSchemaInfo);
            this.imageIndex = addColumnDetails("image", "image",objectSchemaInfo);
            this.colorIndex = addColumnDetails("color", "color",objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be TipRecommendColumnInfo, or the casts throw
            // ClassCastException.
            final TipRecommendColumnInfo src = (TipRecommendColumnInfo) rawSrc;
            final TipRecommendColumnInfo dst = (TipRecommendColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.imageIndex = src.imageIndex;
            dst.colorIndex = src.colorIndex;
        }
    }

    /**
     * Both stay null until injectContext fills them from the context holder.
     */
    public TipRecommendColumnInfo columnInfo;
    public ProxyState<TipRecommend> proxyState;

    public TipRecommendProxy() {
        proxyState.finishConstruction();
    }

    @Override
    public void injectContext() {
        // The body runs only once, since a non-null proxyState makes later calls return; it copies
        // realm, row, column info, acceptDefaultValue and excluded fields from the context holder,
        // which must already be filled for this object.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.ContextHolder context = (BaseRealm.ContextHolder) BaseRealm.objectContext.get();
        // The cast assumes the holder carries TipRecommend column info.
        this.columnInfo = (TipRecommendColumnInfo) context.columnInfo;

        // proxyState is assigned before its fields, so the guard above sees it on any later call.
        this.proxyState = new ProxyState<TipRecommend>(this);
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
        // Getters run checkIfValid first, then read the column at its resolved index.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    /**
     * The value is never stored. Under construction, the call returns with nothing written;
     * otherwise checkIfValid() runs and a RealmException follows.
     */
    @Override
    public void realmSet$id(String value) {
        // The primary key can only be written while the object is being constructed.
        if (!proxyState.underConstruction) {
            // checkIfValid runs before the throw, so whatever it reports on an invalid realm comes
            // before the RealmException.
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$category() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.categoryIndex);
    }

    /**
     * Under construction, writes go to the row's table by row index only when acceptDefaultValue is
     * true and are dropped otherwise. Without it, a null clears the column.
     */
    @Override
    public void realmSet$category(String value) {
        if (proxyState.underConstruction) {

            // Default values are written only when acceptDefaultValue is true; otherwise the value
            // is dropped.
            if (proxyState.acceptDefaultValue) {

                Row row = proxyState.row;

                if (value == null) {
                    row.getTable().setNull(columnInfo.categoryIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.categoryIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        // After construction, validity is checked before a null clears the column or a string is
        // stored.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.categoryIndex);
            return;
        }
        proxyState.row.setString(columnInfo.categoryIndex, value);
    }

    @Override
    public String realmGet$image() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imageIndex);
    }

    /**
     * Same construction, acceptDefaultValue and null rules as realmSet$category.
     */
    @Override
    public void realmSet$image(String value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {

                Row row = proxyState.row;

                if (value == null) {
                    row.getTable().setNull(columnInfo.imageIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.imageIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.imageIndex);
            return;
        }
        proxyState.row.setString(columnInfo.imageIndex, value);
    }

    @Override
    public String realmGet$color() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.colorIndex);
    }

    /**
     * Same rules again: a table write during construction only when defaults are accepted, a row
     * write afterwards, and null clears the column.
     */
    @Override
    public void realmSet$color(String value) {
        if (proxyState.underConstruction) {

            if (proxyState.acceptDefaultValue) {

                Row row = proxyState.row;

                if (value == null) {
                    row.getTable().setNull(columnInfo.colorIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.colorIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.colorIndex);
            return;
        }
        proxyState.row.setString(columnInfo.colorIndex, value);
    }


    /**
     * Equal only for the exact class with the same path, isFrozen(), version ID, table name and
     * row index. Subclasses and other versions never match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (TipRecommendProxy.class != o.getClass()) return false;


        TipRecommendProxy aTipRecommend = (TipRecommendProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aTipRecommend.proxyState.realm;

        String path = realm.configuration.path;
        String otherPath = otherRealm.configuration.path;
        // Null-safe: two null paths match, while one null path and one non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        // Version IDs must match exactly, so one row read at two versions gives unequal proxies.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aTipRecommend.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after path, frozen state, version and table name all
        // match.
        if (proxyState.row.getObjectKey() != aTipRecommend.proxyState.row.getObjectKey()) return false;

        return true;
    }

 
    @Override
    public int hashCode() {
        // Hashes the path, table name and row key, all of which equals also compares, so equal
        // proxies hash equally.
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORs the key's high and low 32-bit halves before the cast; a key of 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object is reported without reading any column.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TipRecommend = proxy[");
        stringBuilder.append("{id:");
        // Each string getter runs twice, once for the null test and once for the value; nulls
        // print as the word null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
