/*
 * Drives the mood tracker through the screens of a signed-in MainActivity. Each test seeds one
 * tip, opens the tracker from the home screen's third list and taps activity cards. It then
 * submits and picks a mood in the dialog, and reads back the DailyTrackerList and TipRecommend
 * rows from the default Realm. The helpers lay out lists and settle the main looper so that taps
 * reach real item views. The tests check the stored fields, card highlighting across scrolling,
 * that tips are copied only once, and that the tip dialog appears only when a tip matches the
 * mood.
 */
package com.ralvinex.apps.care.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.AppRun;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTrackerList;
import com.ralvinex.apps.care.MainActivity;
import com.ralvinex.apps.care.MainFragment;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.TipRecommend.Model.TipRecommend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

/** The tracker card's activities, note and mood are stored in the realm; tips are copied there and one is recommended. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

    private MainActivity main;

    @Before
    public void start() throws Exception {
        // The only tip has category good. Picking the good mood at position 0 therefore brings up
        // a recommendation, while position 2 does not.
        AppRun.put("tips", "{\"2025-01-06\": {\"id\": 1, \"category\": \"good\", \"image\": \"http://localhost/tip1.png\", \"color\": \"#CAFFBF\"}}");
        main = AppRun.startSignedIn().get();
    }

    private ActivityFragment openTracker() {
        // The tracker is reached by tapping the first item of the home screen's
        // recycler_view_third list.
        RecyclerView self = AppRun.shown(main).getView().findViewById(R.id.recycler_view_third);
        AppRun.item(self, 0).performClick();
        // shown settles the looper first, so the fragment transaction started by the tap has
        // already run.
        return (ActivityFragment) AppRun.shown(main);
    }

    /** Submits the screen and taps the mood at position in the moods dialog. */
    private void submitAndPickMood(ActivityFragment fragment, int position) {
        fragment.getView().findViewById(R.id.submit_button).performClick();
        // The moods dialog only exists after the work posted by the submit tap has run.
        AppRun.settle();
        Dialog moods = ShadowDialog.getLatestDialog();
        AppRun.item(moods.findViewById(R.id.moods_rv), position).performClick();
        AppRun.settle();
    }

    @Test
    public void trackerStoresChosenActivitiesNoteAndMoodAndRecommendsTip() {
        ActivityFragment fragment = openTracker();
        assertEquals("Mood Tracker", ((TextView) fragment.getView().findViewById(R.id.activity_text)).getText().toString());
        RecyclerView activities = fragment.getView().findViewById(R.id.recycler_view_activities);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activities.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) AppRun.item(activities, i).findViewById(R.id.activity_card_title)).getText().toString());
        }
        // With only tips seeded, the list shows these five cards in this order.
        assertEquals(List.of("Walk", "Read", "Friends", "Sleep", "Work"), titles);

        // The taps toggle cards: Walk on, Friends on, Read on, then Friends off, leaving Walk and
        // Read to be stored.
        AppRun.item(activities, 0).performClick();
        AppRun.item(activities, 2).performClick();
        AppRun.item(activities, 1).performClick();
        AppRun.item(activities, 2).performClick();
        ((EditText) fragment.getView().findViewById(R.id.note)).setText("A long walk");
        submitAndPickMood(fragment, 0);

        Realm realm = Realm.getDefaultInstance();
        RealmResults<DailyTrackerList> stored = realm.where(DailyTrackerList.class).findAll();
        assertEquals(1, stored.size());
        DailyTrackerList entry = stored.get(0);
        assertEquals("good", entry.getMoodName());
        assertEquals("Feeling good", entry.getMoodDesc());
        assertEquals("http://localhost/care/moods/good.png", entry.getMoodImage());
        assertEquals("A long walk", entry.getMoodNote());
        // The week and timestamp come from the clock at submit time, so the timestamp is only
        // checked to lie within a minute of now.
        assertEquals(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR), entry.getWeek());
        assertTrue(Math.abs(System.currentTimeMillis() - entry.getTimeStamp()) < 60000);
        assertEquals(2, entry.getTrackingList().size());
        assertEquals("Walk", entry.getTrackingList().get(0).getActivityName());
        assertEquals("Read", entry.getTrackingList().get(1).getActivityName());
        // Submitting copied the one seeded tip into TipRecommend.
        assertEquals(1, realm.where(TipRecommend.class).findAll().size());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.recommend_tips_layout));
        // After the mood is picked, the screen goes back to the home fragment.
        assertTrue(AppRun.shown(main) instanceof MainFragment);
    }

    /**
     * The holder must be laid out, that is on screen, for findViewHolderForAdapterPosition to
     * return it.
     */
    private static int colour(RecyclerView list, int position) {
        return ((CardView) list.findViewHolderForAdapterPosition(position).itemView).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void activityCardsKeepTheirHighlightWhileScrolledAndOnesWithoutColourDeselect() throws Exception {
        // Builds 30 activities, a10 to a39, each with a sequence equal to its number. Only a10 has
        // no color field, so card 0 is the plain one.
        StringBuilder activities = new StringBuilder("{");
        for (int i = 10; i < 40; i++) {
            activities.append(i == 10 ? "" : ",").append("\"a").append(i).append("\":{\"active\":true,\"sequence\":")
                    .append(i).append(",\"title\":\"A").append(i).append("\",\"image\":\"http://localhost/a.png\"")
                    .append(i == 10 ? "" : ",\"color\":\"#CAFFBF\"").append("}");
        }
        AppRun.put("activities", activities.append("}").toString());
        ActivityFragment fragment = openTracker();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_activities);
        // A list 150 px tall lays out only the first few cards, so scrolling 2000 px moves card 1
        // off screen and its view holder is recycled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 150);
        int plain = colour(list, 0);
        int highlight = Color.parseColor("#FFADAD");

        // Card 0 has no colour of its own: a first tap highlights it, and a second tap returns it
        // to the plain colour it started with.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(highlight, colour(list, 0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(plain, colour(list, 0));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.scrollBy(0, 2000);
        list.scrollBy(0, -2000);
        // The highlight comes back after card 1 is scrolled away and back, so the selection is
        // kept apart from the recycled view.
        assertEquals(highlight, colour(list, 1));
        // Card 2 was never tapped and shows its own colour.
        assertEquals(Color.parseColor("#CAFFBF"), colour(list, 2));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Deselecting a card that has its own colour restores that colour, not the plain one.
        assertEquals(Color.parseColor("#CAFFBF"), colour(list, 1));
        submitAndPickMood(fragment, 0);
        // Both taps on each card cancelled out, so the stored entry has no activities.
        assertEquals(0, Realm.getDefaultInstance().where(DailyTrackerList.class).findAll().get(0).getTrackingList().size());
    }

    @Test
    public void noTipDialogWithoutTipForMoodAndTipsNotDoubled() {
        // The mood at position 2 has no matching tip, so the latest dialog has no recommendation
        // layout.
        submitAndPickMood(openTracker(), 2);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.recommend_tips_layout));

        submitAndPickMood(openTracker(), 0);
        // The second submission does not copy tips again: there is still one TipRecommend row,
        // while the tracker entries grow to two.
        assertEquals(1, Realm.getDefaultInstance().where(TipRecommend.class).findAll().size());
        assertEquals(2, Realm.getDefaultInstance().where(DailyTrackerList.class).findAll().size());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.recommend_tips_layout));
    }
}
