/*
 * Robolectric tests for the mood log screen opened from the home's mood log card. store writes
 * entries straight into the default Realm as DailyTrackerList rows carrying a week number and a
 * timestamp. at places them relative to the current week, so the tests hold on any date. openLog
 * starts the signed-in activity, clicks the card and returns the new screen's root view. The tests
 * then check the week heading, the list, the bar chart drawn into a bitmap, week paging, the
 * locale's week start, deletion and back.
 */
package com.ralvinex.apps.care.LogTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.ralvinex.apps.care.AppRun;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTracker;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTrackerList;
import com.ralvinex.apps.care.MainActivity;
import com.ralvinex.apps.care.MainFragment;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Utilities.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import io.realm.Realm;
import io.realm.RealmList;

/** Mood-log card: the week's heading, entries newest first, chart bars by mood, week steps, delete, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogTrackerFragmentTest {

    private MainActivity main;

    /** A time in the week weeksBack weeks before this one, also across a year's turn. */
    private static Calendar at(int weeksBack, int dayOfWeek, int hour, int minute) {
        // Seconds and milliseconds keep the current time's values. Only the week, weekday, hour
        // and minute are set.
        Calendar cal = Calendar.getInstance();
        // Adding weeks keeps the weekday. Setting DAY_OF_WEEK then moves within that week, whose
        // first day follows the default locale. With Sunday-first weeks, at(1, MONDAY, 8, 0) is
        // last week's Monday at 08:00.
        cal.add(Calendar.WEEK_OF_YEAR, -weeksBack);
        cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        return cal;
    }

    /** Stores a mood at cal's time the way ActivityFragment stores one. */
    private static void store(String id, Calendar cal, String mood, String note, String... activities) {
        // Each activity becomes a DailyTracker whose id joins the entry id and the activity name,
        // so tile ids differ across entries.
        RealmList<DailyTracker> tracked = new RealmList<>();
        for (String name : activities) {
            tracked.add(DailyTracker.builder().id(id + name).activityName(name).activityImage("http://localhost/a.png")
                    .active(true).timeStamp(cal.getTimeInMillis()).build());
        }
        // Realm writes must run inside a transaction, so the entry is copied in between begin and
        // commit.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(DailyTrackerList.builder().id(id).trackingList(tracked).week(cal.get(Calendar.WEEK_OF_YEAR))
                .timeStamp(cal.getTimeInMillis()).moodName(mood).moodDesc("Feeling " + mood)
                .moodImage("http://localhost/m.png").moodNote(note).build());
        realm.commitTransaction();
    }

    private View openLog() {
        main = AppRun.startSignedIn().get();
        // The card must be visible before the click. The home hides it when Realm has no entries,
        // so each test stores an entry before calling openLog.
        View card = AppRun.shown(main).getView().findViewById(R.id.mood_log_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        return AppRun.shown(main).getView();
    }

    private static String heading(int weeksBack) {
        // The heading is built from that week's Sunday and Saturday, which fits Sunday-first
        // locales. The UK test covers Monday-first weeks on its own.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM", Locale.getDefault());
        return format.format(at(weeksBack, Calendar.SUNDAY, 0, 0).getTime()) + " - "
                + format.format(at(weeksBack, Calendar.SATURDAY, 0, 0).getTime());
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static int barPixel(Bitmap bitmap, RectF content, int bar, float dx, float y) {
        // The chart area is split into seven equal slots, one per weekday. The sampled x is 10%
        // into the slot plus dx pixels. With a 700-pixel-wide area, bar 2 and dx 20 give left +
        // 210 + 20.
        return bitmap.getPixel((int) (content.left + (bar + 0.1f) * content.width() / 7 + dx), (int) y);
    }

    @Test
    public void showsThisWeeksMoodsNewestFirstWithChartAndGoesBack() {
        // There are two entries this week and one last week. Only this week's two should be
        // listed.
        Calendar sunday = at(0, Calendar.SUNDAY, 9, 5);
        store("sun", sunday, "good", "Slept well", "Walk", "Read");
        store("tue", at(0, Calendar.TUESDAY, 18, 30), "bad", "");
        store("old", at(1, Calendar.MONDAY, 8, 0), "neutral", "");
        // The same week number a year or more ago is not this week.
        Calendar lastYear = at(0, Calendar.MONDAY, 8, 0);
        // Stepping back one week at a time until the week number repeats lands a whole year back
        // (52 or 53 weeks).
        int week = lastYear.get(Calendar.WEEK_OF_YEAR);
        do {
            lastYear.add(Calendar.WEEK_OF_YEAR, -1);
        } while (lastYear.get(Calendar.WEEK_OF_YEAR) != week);
        store("lastYear", lastYear, "good", "");
        View view = openLog();
        SharedPreference sp = new SharedPreference(main);

        assertEquals(heading(0), text(view, R.id.week_heading));
        RecyclerView logs = view.findViewById(R.id.log_rv);
        // The count is two because the entries from last week and from a year back are left out.
        assertEquals(2, logs.getAdapter().getItemCount());
        // Newest first, so Tuesday 18:30 sits above Sunday 09:05. Times are expected in 12-hour
        // form with AM or PM.
        View tue = AppRun.item(logs, 0);
        assertEquals("6:30 PM", text(tue, R.id.time));
        assertEquals("Feeling bad", text(tue, R.id.log_mood_name));
        // The card's background takes the colour of its mood, here the bad mood's.
        assertEquals(Color.parseColor(sp.getBadMoodColor()), ((CardView) tue).getCardBackgroundColor().getDefaultColor());
        // With an empty note and no activities, both the note and the tile list are hidden.
        assertEquals(View.GONE, tue.findViewById(R.id.log_note).getVisibility());
        assertEquals(View.GONE, tue.findViewById(R.id.nested_log_rv).getVisibility());
        View sun = AppRun.item(logs, 1);
        // The date is expected as the day without a leading zero and the short month. The replace
        // expects September written as Sept, where the US format gives Sep.
        String date = new SimpleDateFormat("d MMM", Locale.US).format(sunday.getTime()).replace("Sep", "Sept");
        assertEquals(date, text(sun, R.id.date));
        assertEquals("9:05 AM", text(sun, R.id.time));
        assertEquals("Slept well", text(sun, R.id.log_note));
        RecyclerView tiles = sun.findViewById(R.id.nested_log_rv);
        // Tiles keep the order the activities were stored in, Walk then Read, so Read is item 1.
        assertEquals("Read", text(AppRun.item(tiles, 1), R.id.activity_card_title));
        // A card recycled from an entry without note or activities shows them for the next one.
        LogTrackerAdapter adapter = (LogTrackerAdapter) logs.getAdapter();
        // The same holder is bound first to position 0 (Tuesday, nothing to show) and then to 1
        // (Sunday, with a note and tiles). This checks that binding sets views back to VISIBLE,
        // not only to GONE.
        LogTrackerAdapter.LogViewHolder recycled = adapter.createViewHolder(logs, 0);
        adapter.bindViewHolder(recycled, 0);
        adapter.bindViewHolder(recycled, 1);
        for (int id : new int[]{R.id.note_title, R.id.log_note, R.id.activity_title, R.id.nested_log_rv}) {
            assertEquals(View.VISIBLE, recycled.itemView.findViewById(id).getVisibility());
        }

        BarChart chart = view.findViewById(R.id.tracker_chart);
        // Drawing into a bitmap depends on the class's NATIVE graphics mode. barPixel then samples
        // that bitmap.
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        RectF content = chart.getViewPortHandler().b;
        // Samples are taken at the vertical middle of content, 20 pixels into each slot.
        float middle = content.centerY();
        // Slot 0 is Sunday (good) and slot 2 is Tuesday (bad). Slot 1 is Monday, which has no
        // entry, so it shows neither mood colour.
        assertEquals(Color.parseColor(sp.getGoodMoodColor()), barPixel(bitmap, content, 0, 20, middle));
        assertEquals(Color.parseColor(sp.getBadMoodColor()), barPixel(bitmap, content, 2, 20, middle));
        assertNotEquals(Color.parseColor(sp.getBadMoodColor()), barPixel(bitmap, content, 1, 20, middle));
        assertNotEquals(Color.parseColor(sp.getGoodMoodColor()), barPixel(bitmap, content, 1, 20, middle));
        // The renderer rounds the corners: just inside a bar's top corner is not yet the bar.
        assertNotEquals(Color.parseColor(sp.getGoodMoodColor()), barPixel(bitmap, content, 0, 2, content.top + 3));

        view.findViewById(R.id.log_tracker_back_button).performClick();
        assertTrue(AppRun.shown(main) instanceof MainFragment);
    }

    @Test
    public void stepsBackFiveWeeksAtMostAndForwardToThisWeek() {
        // The only entry is two weeks back. This week therefore shows the no-data text, and next
        // is hidden because no later week exists.
        store("old", at(2, Calendar.MONDAY, 8, 0), "neutral", "");
        View view = openLog();
        View prev = view.findViewById(R.id.prev_week);
        View next = view.findViewById(R.id.next_week);
        RecyclerView logs = view.findViewById(R.id.log_rv);
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_data_text).getVisibility());
        assertEquals(View.GONE, next.getVisibility());

        // One step back makes next visible again.
        prev.performClick();
        assertEquals(heading(1), text(view, R.id.week_heading));
        assertEquals(View.VISIBLE, next.getVisibility());
        // Two weeks back is last year's in early January.
        prev.performClick();
        assertEquals(heading(2), text(view, R.id.week_heading));
        // The entry from two weeks back shows up and the no-data text is hidden.
        assertEquals(1, logs.getAdapter().getItemCount());
        assertEquals(View.GONE, view.findViewById(R.id.no_data_text).getVisibility());
        // Four more clicks would reach six weeks back, but the heading stops at five weeks back.
        for (int i = 0; i < 4; i++) {
            prev.performClick();
        }
        assertEquals(heading(5), text(view, R.id.week_heading));

        // Five clicks forward from five weeks back return to this week, where next is hidden
        // again.
        for (int i = 0; i < 5; i++) {
            next.performClick();
        }
        assertEquals(heading(0), text(view, R.id.week_heading));
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void headingStartsOnTheLocalesFirstDayOfTheWeek() {
        Locale locale = Locale.getDefault();
        // The UK locale makes Calendar weeks start on Monday. The finally block restores the
        // previous default so later tests in the same JVM keep it.
        Locale.setDefault(Locale.UK);
        try {
            // An entry for now keeps the card visible so openLog can click it.
            store("now", Calendar.getInstance(), "good", "");
            Calendar monday = Calendar.getInstance();
            // This is Monday of this week in UK weeks, and the week ends on the Sunday six days
            // later.
            monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            Calendar sunday = (Calendar) monday.clone();
            sunday.add(Calendar.DAY_OF_MONTH, 6);
            SimpleDateFormat format = new SimpleDateFormat("dd MMM", Locale.UK);
            assertEquals(format.format(monday.getTime()) + " - " + format.format(sunday.getTime()),
                    text(openLog(), R.id.week_heading));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void deleteRemovesTheEntryFromTheRealm() {
        store("sun", at(0, Calendar.SUNDAY, 9, 5), "good", "");
        store("tue", at(0, Calendar.TUESDAY, 18, 30), "bad", "");
        RecyclerView logs = openLog().findViewById(R.id.log_rv);

        // Item 0 is Tuesday, the newest entry. Deleting it must remove it from Realm and from the
        // list, leaving only sun.
        AppRun.item(logs, 0).findViewById(R.id.log_delete).performClick();

        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(DailyTrackerList.class).findAll().size());
        assertEquals("sun", realm.where(DailyTrackerList.class).findAll().get(0).getId());
        assertEquals(1, logs.getAdapter().getItemCount());
    }
}
