// Stands in for the module mediator Realm's annotation processor writes for an app: the app's model
// classes with their schema, column info and proxies, and the copy of an unmanaged object into a
// realm.
package app.realm;

import app.realm.core.ColumnInfo;
import app.realm.core.ProxyInterface;

import com.ralvinex.apps.care.DailyTracker.Models.DailyTracker;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTrackerList;
import com.ralvinex.apps.care.TipRecommend.Model.TipRecommend;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public final class ModelMediator {

    private ModelMediator() {
    }

    public static OsSchemaInfo getSchemaInfo() {
        return new OsSchemaInfo(Arrays.asList(DailyTrackerProxy.schemaInfo, DailyTrackerListProxy.SCHEMA_INFO,
                TipRecommendProxy.schemaInfo));
    }

    public static Map<Class<? extends RealmModel>, ColumnInfo> createColumnInfos(OsSchemaInfo schemaInfo) {
        Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();
        columnInfos.put(DailyTracker.class, new DailyTrackerProxy.DailyTrackerColumnInfo(schemaInfo));
        columnInfos.put(DailyTrackerList.class, new DailyTrackerListProxy.DailyTrackerListColumnInfo(schemaInfo));
        columnInfos.put(TipRecommend.class, new TipRecommendProxy.TipRecommendColumnInfo(schemaInfo));
        return columnInfos;
    }

    /**
     * The caller has put the proxy's context in BaseRealm.objectContext.
     */
    public static RealmModel newProxy(Class<? extends RealmModel> clazz) {
        if (clazz == DailyTracker.class) {
            return new DailyTrackerProxy();
        }
        if (clazz == DailyTrackerList.class) {
            return new DailyTrackerListProxy();
        }
        if (clazz == TipRecommend.class) {
            return new TipRecommendProxy();
        }
        // An unknown class throws IllegalArgumentException here, whereas Realm's generated
        // mediators throw RealmException with this message.
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    /**
     * DailyTracker is copied by its proxy's copyOrUpdate. The other classes get a row holding
     * their primary key, then every other field through their proxy's setters; a list's unmanaged
     * DailyTrackers are copied first, sharing cache so that one object becomes one row.
     */
    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> E copy(Realm realm, E object, Map<RealmModel, ProxyInterface> cache) {
        if (object instanceof DailyTracker) {
            DailyTrackerProxy.DailyTrackerColumnInfo columnInfo =
                    (DailyTrackerProxy.DailyTrackerColumnInfo) realm.schema.columnIndices.get(DailyTracker.class);
            return (E) DailyTrackerProxy.copyOrUpdate(realm, columnInfo, (DailyTracker) object, false, cache,
                    EnumSet.noneOf(ImportFlag.class));
        }
        if (object instanceof DailyTrackerList) {
            DailyTrackerList source = (DailyTrackerList) object;
            DailyTrackerListProxy.DailyTrackerListColumnInfo columnInfo =
                    (DailyTrackerListProxy.DailyTrackerListColumnInfo) realm.schema.columnIndices.get(DailyTrackerList.class);
            DailyTrackerListProxy proxy = (DailyTrackerListProxy) createObject(realm, DailyTrackerList.class,
                    columnInfo.idColumn, source.realmGet$id());
            proxy.realmSet$timeStamp(source.realmGet$timeStamp());
            proxy.realmSet$week(source.realmGet$week());
            proxy.realmSet$moodName(source.realmGet$moodName());
            proxy.realmSet$moodDesc(source.realmGet$moodDesc());
            proxy.realmSet$moodImage(source.realmGet$moodImage());
            proxy.realmSet$moodNote(source.realmGet$moodNote());
            if (source.realmGet$trackingList() != null) {
                RealmList<DailyTracker> trackingList = new RealmList<>();
                for (DailyTracker dailyTracker : source.realmGet$trackingList()) {
                    trackingList.add(copy(realm, dailyTracker, cache));
                }
                proxy.realmSet$trackingList(trackingList);
            }
            return (E) proxy;
        }
        // Any object that is neither a DailyTracker nor a DailyTrackerList is cast to
        // TipRecommend. A class outside the schema therefore fails with ClassCastException here,
        // not with the RealmException that Realm's generated mediators throw.
        TipRecommend source = (TipRecommend) object;
        TipRecommendProxy.TipRecommendColumnInfo columnInfo =
                (TipRecommendProxy.TipRecommendColumnInfo) realm.schema.columnIndices.get(TipRecommend.class);
        TipRecommendProxy proxy = (TipRecommendProxy) createObject(realm, TipRecommend.class, columnInfo.idIndex,
                source.realmGet$id());
        proxy.realmSet$category(source.realmGet$category());
        proxy.realmSet$image(source.realmGet$image());
        proxy.realmSet$color(source.realmGet$color());
        return (E) proxy;
    }

    private static <E extends RealmModel> E createObject(Realm realm, Class<E> clazz, long primaryKeyColumn, String primaryKey) {
        Table table = realm.schema.getTable(clazz);
        long builderPtr = OsObjectBuilder.nativeCreateBuilder();
        try {
            if (primaryKey == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, primaryKeyColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, primaryKeyColumn, primaryKey);
            }
            long objectKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(table.f.getNativePtr(), table.d,
                    builderPtr, false, false);
            return realm.get(clazz, objectKey);
        } finally {
            OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }
    }
}
