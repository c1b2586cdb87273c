/*
 * Stores DailyTrackerList entries through copyToRealm in the default Realm and checks how the
 * managed proxies behave. A managed primary key cannot be changed, and writes need an open
 * transaction. Two distinct proxies for one row are equal and hash alike, and they print in a
 * fixed field format that turns into Invalid object once the row is deleted. An ObjectId list
 * built over an entry's OsList stores values through append, insert, set and prepend and rejects
 * values of other types.
 */
package app.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvinex.apps.care.DailyTracker.Models.DailyTracker;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTrackerList;
import com.ralvinex.apps.care.TipRecommend.Model.TipRecommend;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;

import java.util.List;

import org.bson.types.ObjectId;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's models stored and read through their proxies, in the default Realm AppSingleton sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmPersistenceTest {

    /**
     * A new handle is opened by setUp before each test.
     */
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * Builds an unmanaged activity whose fields come from name. For example, Walk gives id Walk-id
     * and image Walk.png, with active true and timestamp 7.
     */
    private static DailyTracker activity(String name) {
        return DailyTracker.builder().id(name + "-id").activityName(name).activityImage(name + ".png")
                .active(true).timeStamp(7L).build();
    }

    /**
     * Copies the entry with its activities into the realm in its own transaction. It returns the
     * managed copy, whose setters write to the realm, not the builder's unmanaged object.
     */
    private DailyTrackerList store(String id, long timeStamp, int week, String mood, DailyTracker... activities) {
        RealmList<DailyTracker> trackingList = new RealmList<>();
        for (DailyTracker dailyTracker : activities) {
            trackingList.add(dailyTracker);
        }
        DailyTrackerList entry = DailyTrackerList.builder().id(id).timeStamp(timeStamp).week(week)
                .moodName(mood).moodDesc(mood + " day").moodImage(mood + ".png").moodNote("")
                .trackingList(trackingList).build();
        realm.beginTransaction();
        DailyTrackerList managed = realm.copyToRealm(entry);
        realm.commitTransaction();
        return managed;
    }

    @Test
    public void primaryKeyCannotChangeAfterCreation() {
        DailyTrackerListProxy entry = (DailyTrackerListProxy) store("e1", 1L, 1, "good");

        realm.beginTransaction();
        // An ordinary field set inside the transaction succeeds and survives the commit below.
        entry.realmSet$moodNote("later");
        try {
            // Setting a managed primary key throws RealmException. The transaction stays open, so
            // the commit still keeps the new note.
            entry.realmSet$id("e2");
            fail();
        } catch (RealmException expected) {
        }
        realm.commitTransaction();

        assertEquals("e1", entry.getId());
        assertEquals("later", entry.getMoodNote());
        try {
            // The transaction was committed above, so no write is open and copyToRealm throws
            // IllegalStateException.
            realm.copyToRealm(TipRecommend.builder().id("t1").build());
            fail();
        } catch (IllegalStateException outsideTransaction) {
        }
    }

    @Test
    public void proxiesCompareAndPrintAsTheirCommentsSay() {
        store("e1", 5L, 3, "good", activity("Walk"));
        DailyTrackerList first = realm.where(DailyTrackerList.class).findAll().get(0);
        // Each findAll gives a new proxy object for the same stored row.
        DailyTrackerList second = realm.where(DailyTrackerList.class).findAll().get(0);
        DailyTracker walk = first.getTrackingList().get(0);

        assertNotSame(first, second);
        // Proxies compare equal when they point at the same row of the same table in the same
        // realm file.
        assertEquals(first, second);
        long key = ((DailyTrackerListProxy) first).proxyState.row.getObjectKey();
        // Hash steps: 17*31 + pathHash = 527 + pathHash, then times 31 plus the table name's hash,
        // then times 31 plus the object key folded into an int. The fold XORs the key's high and
        // low 32 bits, so key 5 folds to 5.
        assertEquals((31 * ((527 + realm.configuration.path.hashCode()) * 31 + "DailyTrackerList".hashCode()))
                + (int) ((key >>> 32) ^ key), first.hashCode());
        // Fields print in declaration order. The empty note prints as nothing, and the list prints
        // its element type and size instead of its contents.
        assertEquals("DailyTrackerList = proxy[{id:e1},{timeStamp:5},{week:3},{moodName:good},{moodDesc:good day},"
                + "{moodImage:good.png},{moodNote:},{trackingList:RealmList<DailyTracker>[1]}]", first.toString());
        assertEquals("DailyTracker = proxy[{id:Walk-id},{activityName:Walk},{activityImage:Walk.png},{active:true},"
                + "{timeStamp:7}]", walk.toString());

        realm.beginTransaction();
        realm.where(DailyTrackerList.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        // The proxy object still exists after its row is deleted, but it now prints as Invalid
        // object.
        assertEquals("Invalid object", first.toString());
    }

    @Test
    public void objectIdListChecksAndStoresValues() {
        DailyTrackerListProxy entry = (DailyTrackerListProxy) store("e1", 1L, 1, "good");
        // The stand-in's list cells take any value, so the entry's list column holds the ObjectIds here.
        OsList osList = entry.proxyState.row.getModelList(entry.columnInfo.trackingListColumn);
        // Wraps the raw OsList directly, so the list's own value handling is tested without a
        // model class that has an ObjectId list.
        ObjectIdRealmList objectIds = new ObjectIdRealmList(realm, osList, ObjectId.class);
        ObjectId first = new ObjectId();
        ObjectId second = new ObjectId();
        ObjectId third = new ObjectId();

        realm.beginTransaction();
        // Trace: append(first) gives [first], insert(0, second) gives [second, first], set(1,
        // third) replaces first to give [second, third], and prepend(first) gives [first, second,
        // third].
        objectIds.append(first);
        objectIds.insert(0, second);
        objectIds.set(1, third);
        objectIds.prepend(first);
        realm.commitTransaction();

        assertEquals(3, osList.b());
        assertEquals(List.of(first, second, third), List.of(objectIds.get(0), objectIds.get(1), objectIds.get(2)));
        // null and an ObjectId both pass the check. Any other type throws
        // IllegalArgumentException, and the message names the actual class.
        objectIds.checkValidValue(null);
        objectIds.checkValidValue(first);
        try {
            objectIds.checkValidValue("5f1a");
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("actual: java.lang.String"));
        }
    }
}
