package app.realm;

import com.ralvinex.apps.care.TipRecommend.Model.TipRecommend;

import app.realm.h0;
import app.realm.x;
import f.d.w0.c_2;
import f.d.w0.n;
import f.d.w0.p;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;

/**
 * Managed counterpart of TipRecommend. Unlike DailyTrackerProxy, id is the primary key here, so
 * its setter never writes the column.
 */
public class TipRecommendProxy extends TipRecommend
        implements n,
        TipRecommendInterface {

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Four properties in declaration order. The length must equal the count passed to
        // TipRecommendColumnInfo's superclass.
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // id is the only property created with the third flag true, which matches the setter's
        // treatment of id as the primary key.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.a(stringType, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("category", Property.a(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("image", Property.a(stringType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("color", Property.a(stringType, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("TipRecommend", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.d, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Column indexes found by the names declared in the static block. A new field needs an index
     * here, a lookup in the constructor and a copy line in b.
     */
    public static final class TipRecommendColumnInfo extends c_2 {
        public long idIndex;
        public long categoryIndex;
        public long imageIndex;
        public long colorIndex;

        public TipRecommendColumnInfo(OsSchemaInfo schemaInfo) {
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TipRecommend");
            this.idIndex = a("id", "id",objectSchemaInfo);
            this.categoryIndex = a("category", "category",objectSchemaInfo);
            this.imageIndex = a("image", "image",objectSchemaInfo);
            this.colorIndex = a("color", "color",objectSchemaInfo);
        }

        /**
         * Copies all four indexes. One left out would keep dst's old value.
         */
        @Override
        public final void b(c_2 rawSrc, c_2 rawDst) {
            final TipRecommendColumnInfo src = (TipRecommendColumnInfo) rawSrc;
            final TipRecommendColumnInfo dst = (TipRecommendColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.imageIndex = src.imageIndex;
            dst.colorIndex = src.colorIndex;
        }
    }

    public TipRecommendColumnInfo columnInfo;
    public x<TipRecommend> proxyState;

    public TipRecommendProxy() {
        proxyState.c();
    }

    /**
     * The body runs once: after proxyState is set, later calls return at once. Its values come
     * from the context holder, which must already hold the realm, row and column info.
     */
    @Override
    public void g() {
        if (this.proxyState != null) {
            return;
        }
        final f.d.a.b context = (f.d.a.b) f.d.a.l.get();
        this.columnInfo = (TipRecommendColumnInfo) context.c;

        this.proxyState = new x<TipRecommend>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f_4 = context.d;
        proxyState.g = context.e;
    }

    @Override
    public x<?> d() {
        return proxyState;
    }


    @Override
    public String realmGet$id() {
        proxyState.e.c();
        return (String) proxyState.c.C(columnInfo.idIndex);
    }

    /**
     * The value is never stored. With proxyState.b set, the call returns with nothing written;
     * otherwise proxyState.e.c() runs and a RealmException follows.
     */
    @Override
    public void realmSet$id(String value) {
        // The primary key can only be written while the object is being constructed.
        if (!proxyState.b) {
            proxyState.e.c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$category() {
        proxyState.e.c();
        return (String) proxyState.c.C(columnInfo.categoryIndex);
    }

    /**
     * With proxyState.b set, writes go to the row's table by row index only when proxyState.f_4 is
     * true and are dropped otherwise. Without it, a null clears the column.
     */
    @Override
    public void realmSet$category(String value) {
        if (proxyState.b) {

            if (proxyState.f_4) {

                p row = proxyState.c;

                if (value == null) {
                    row.j().l(columnInfo.categoryIndex, row.Q(), true);
                } else {
                    row.j().m(columnInfo.categoryIndex, row.Q(), value, true);
                }
            }
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.m(columnInfo.categoryIndex);
            return;
        }
        proxyState.c.i(columnInfo.categoryIndex, (String) value);
    }

    @Override
    public String realmGet$image() {
        proxyState.e.c();
        return (String) proxyState.c.C(columnInfo.imageIndex);
    }

    /**
     * Same write rules as realmSet$category.
     */
    @Override
    public void realmSet$image(String value) {
        if (proxyState.b) {

            if (proxyState.f_4) {

                p row = proxyState.c;

                if (value == null) {
                    row.j().l(columnInfo.imageIndex, row.Q(), true);
                } else {
                    row.j().m(columnInfo.imageIndex, row.Q(), value, true);
                }
            }
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.m(columnInfo.imageIndex);
            return;
        }
        proxyState.c.i(columnInfo.imageIndex, (String) value);
    }

    @Override
    public String realmGet$color() {
        proxyState.e.c();
        return (String) proxyState.c.C(columnInfo.colorIndex);
    }

    /**
     * Same write rules as realmSet$category.
     */
    @Override
    public void realmSet$color(String value) {
        if (proxyState.b) {

            if (proxyState.f_4) {

                p row = proxyState.c;

                if (value == null) {
                    row.j().l(columnInfo.colorIndex, row.Q(), true);
                } else {
                    row.j().m(columnInfo.colorIndex, row.Q(), value, true);
                }
            }
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.m(columnInfo.colorIndex);
            return;
        }
        proxyState.c.i(columnInfo.colorIndex, (String) value);
    }


    /**
     * Equal only for the exact class with the same path, r() result, version ID, table name and
     * row index. Subclasses and other versions never match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (TipRecommendProxy.class != o.getClass()) return false;


        TipRecommendProxy aTipRecommend = (TipRecommendProxy)o;

        f.d.a realm = proxyState.e;
        f.d.a otherRealm = aTipRecommend.proxyState.e;

        String path = realm.f_4.c;
        String otherPath = otherRealm.f_4.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.r() != otherRealm.r()) return false;

        if (!realm.h.getVersionID().equals(otherRealm.h.getVersionID())) return false;

        String tableName = proxyState.c.j().g();
        String otherTableName = aTipRecommend.proxyState.c.j().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.Q() != aTipRecommend.proxyState.c.Q()) return false;

        return true;
    }

 
    /**
     * Uses every field equals compares except the version, so equal proxies share a hash. The row
     * index fold turns 2^32 + 1 into 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.f_4.c;
        String tableName = proxyState.c.j().g();
        long rowIndex = proxyState.c.Q();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Prints "null" for null strings. Invalid objects return "Invalid object" before any getter
     * reads the row.
     */
    @Override
    public String toString() {
        if (!h0.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TipRecommend = proxy[");
        stringBuilder.append("{id:");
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
