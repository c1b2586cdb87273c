/*
 * Shows one week of mood logs as a seven-bar weekday chart above a list of that week's entries,
 * with buttons that step back up to five weeks and forward again to the current week.
 * onViewCreated finds the views, gives the chart a rounded-bar renderer with radius 20, loads
 * every DailyTrackerList sorted by timestamp, and sets calendar to now before the first draw. The
 * week buttons move calendar by one week, read its week number into thisWeek, and call
 * setWeekHeadingText and createChart; calendar, thisWeek, goBack and the loaded results are the
 * state they share. createChart rebuilds the list from a Realm query and fills the chart from all
 * loaded entries.
 */
package com.ralvinex.apps.care.LogTracker;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinex.apps.care.DailyTracker.Models.DailyTrackerList;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Realm.RealmController;
import com.ralvinex.apps.care.Utilities.LogEvents;
import com.ralvinex.apps.care.Utilities.SharedPreference;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import e.g.a.a.c.h_2;
import e.g.a.a.d.a;
import e.g.a.a.d.b;

import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.internal.fields.FieldDescriptor;
import io.realm.Realm;

import io.realm.RealmFieldType;
import io.realm.RealmQuery;
import io.realm.internal.TableQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LogTrackerFragment extends Fragment {

    private Button backButton,shareButton,prevWeekButton,nextWeekButton;
    private TextView weekHeading,noDataText;
    /**
     * A day of the shown week; the week steps move it a week at a time.
     */
    private Calendar calendar;
    private BarChart trackingChart;
    /**
     * Bar entries for the chart, cleared and refilled by every createChart call.
     */
    private List<BarEntry> entries;
    private Realm realm;
    private RealmResults<DailyTrackerList> weeklyRealmResults;
    /**
     * thisWeek is the shown week's number and currentWeek the number at opening; goBack counts the
     * steps back still allowed, 5 at the current week down to 0.
     */
    private int thisWeek,currentWeek,goBack = 5;
    private SharedPreference sp;
    private RecyclerView logsRV;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_log_tracker, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton = view.findViewById(R.id.log_tracker_back_button);
        shareButton = view.findViewById(R.id.log_tracker_share_button);
        prevWeekButton = view.findViewById(R.id.prev_week);
        nextWeekButton = view.findViewById(R.id.next_week);
        weekHeading = view.findViewById(R.id.week_heading);
        trackingChart = view.findViewById(R.id.tracker_chart);
        noDataText = view.findViewById(R.id.no_data_text);

        RoundedBarChartRenderer renderer = new RoundedBarChartRenderer(trackingChart,trackingChart.getAnimator(),trackingChart.getViewPortHandler());
        renderer.setmRadius(20f);
        trackingChart.setRenderer(renderer);

        sp = new SharedPreference(getContext());

        logsRV = view.findViewById(R.id.log_rv);

        entries = new ArrayList<>();

        RealmController.with(this);

        realm=RealmController.getRealm();

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEvents.logEvent("share_button_pressed");
                // Sends the saved share text as plain text with a fixed subject through the system
                // chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = sp.getShareDesc();
                String shareSub = "Can you solve this?";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        realm.checkIfValid();
        // This query has no filter, so it loads every DailyTrackerList oldest first; each
        // createChart call reads these same results for the chart.
        RealmQuery<DailyTrackerList> queryWeekly = new RealmQuery<>(realm, DailyTrackerList.class);
        queryWeekly.realm.checkIfValid();
        queryWeekly.sort("timeStamp",Sort.ASCENDING);
        weeklyRealmResults = queryWeekly.findAll();

        calendar = Calendar.getInstance();
        // Week numbers follow the week rules of the locale that Calendar.getInstance uses.
        thisWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        currentWeek = thisWeek;
        setWeekHeadingText(thisWeek);
        // At the current week there is no later week to step to, so the forward button starts
        // hidden.
        nextWeekButton.setVisibility(View.GONE);

        prevWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from 5 allows exactly five steps back; further presses change nothing.
                if(goBack  > 0){
                    goBack--;
                    // Early in January this reaches last year's weeks and their numbers.
                    calendar.add(Calendar.WEEK_OF_YEAR, -1);
                    // Example: starting at week 10 with goBack 5, one press leaves goBack 4 and
                    // thisWeek 9, and the forward button appears.
                    thisWeek = calendar.get(Calendar.WEEK_OF_YEAR);
                    setWeekHeadingText(thisWeek);
                    createChart(weeklyRealmResults,thisWeek);
                    nextWeekButton.setVisibility(View.VISIBLE);
                }

            }
        });
        nextWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // goBack below 5 means the shown week is behind the current one; each step forward
                // allows one more step back again.
                if(goBack < 5){
                    calendar.add(Calendar.WEEK_OF_YEAR, 1);
                    thisWeek = calendar.get(Calendar.WEEK_OF_YEAR);
                    setWeekHeadingText(thisWeek);
                    createChart(weeklyRealmResults,thisWeek);
                    goBack++;
                }
                // Only week numbers are compared, so coming back to the opening week, for example
                // from week 9 to 10, hides the forward button again.
                if(thisWeek == currentWeek){
                    nextWeekButton.setVisibility(View.GONE);
                }
            }
        });

        createChart(weeklyRealmResults,thisWeek);
        setWeekHeadingText(thisWeek);
    }

    /**
     * DOY is the shown week's week-of-year number, the week of calendar's day. The heading runs
     * from that week's first day in the device's locale (Sunday or Monday) through six days later,
     * for example "05 Mar - 11 Mar".
     */
    private void setWeekHeadingText(int DOY){
        // A copy, so moving to the week's first day leaves calendar on the shown day.
        Calendar c1 = (Calendar) calendar.clone();
        // Setting DAY_OF_WEEK keeps the same week and moves to its first day, for example from a
        // Wednesday back to Sunday where Sunday starts the week.
        c1.set(Calendar.DAY_OF_WEEK, c1.getFirstDayOfWeek());
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        String start = simpleDateformat.format(c1.getTime());
        c1.add(Calendar.DAY_OF_MONTH,6);
        String end = simpleDateformat.format(c1.getTime());
        weekHeading.setText(start +" - "+end);
    }

    /**
     * Rebuilds both views for weekYear. The list takes entries whose stored "week" equals
     * weekYear, newest first. The chart goes through realmResults and works out each entry's week
     * from its timestamp. Week numbers come back every year, so both take only entries within half
     * a year of calendar's day.
     */
    private void createChart(RealmResults<DailyTrackerList> realmResults,int weekYear){
        long shownDay = calendar.getTimeInMillis();
        // About half a year on either side of the shown day, so an entry with the same week number
        // from a year earlier or later is left out: one 365 days away fails this window.
        long halfYear = TimeUnit.DAYS.toMillis(182);
        realm.checkIfValid();
        RealmQuery<DailyTrackerList> querySorted = new RealmQuery<>(realm, DailyTrackerList.class);
        // Restrict the query to entries stored with the requested week number
        Integer week = weekYear;
        querySorted.realm.checkIfValid();
        FieldDescriptor weekField = querySorted.schema.getFieldDescriptors("week", RealmFieldType.INTEGER);
        if (week == null) {
            TableQuery tableQuery = querySorted.query;
            tableQuery.nativeIsNull(tableQuery.e, weekField.getColumnKeys(), weekField.getNativeTablePointers());
            tableQuery.f = false;
        } else {
            TableQuery tableQuery = querySorted.query;
            tableQuery.nativeEqual(tableQuery.e, weekField.getColumnKeys(), weekField.getNativeTablePointers(), week.intValue());
            tableQuery.f = false;
        }
        // The list takes entries with timestamps from 182 days before to 182 days after the shown
        // day, newest first.
        querySorted.between("timeStamp", shownDay - halfYear, shownDay + halfYear);
        querySorted.sort("timeStamp", Sort.DESCENDING);

        RealmResults<DailyTrackerList> todayslogs = querySorted.findAll();
        // The no-data message depends only on the list; the chart may still be drawn with every
        // bar empty.
        if(todayslogs.size() == 0){
            noDataText.setVisibility(View.VISIBLE);
        }else {
            noDataText.setVisibility(View.GONE);
        }
        // A new adapter for each call replaces the one for the previously shown week.
        LogTrackerAdapter logTrackerAdapter = new LogTrackerAdapter(getContext(),todayslogs,weekYear);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());

        logsRV.setLayoutManager(layoutManager);

        logsRV.setAdapter(logTrackerAdapter);

        // With no entries at all, the chart is neither hidden nor redrawn and keeps its earlier
        // state.
        if(realmResults.size() != 0){
            trackingChart.setVisibility(View.VISIBLE);
            // dayFlagCounter uses indexes 1 to 7, matching Calendar.DAY_OF_WEEK from Sunday 1 to
            // Saturday 7, with -1 for a day that has no entry; dayColorCodes holds the same days
            // at 0 to 6.
            int dayFlagCounter [] = new int [8];Arrays.fill(dayFlagCounter, -1);
            int dayColorCodes[] = new int[7];

            for(DailyTrackerList item:realmResults){
                long timeStamp = item.getTimeStamp();

                // Mood names outside the four known tags keep this light default colour.
                int colorMood = Color.parseColor("#FAFAFA");

                if(item.getMoodName().equals("good")){
                    colorMood = Color.parseColor(sp.getGoodMoodColor());
                }else if(item.getMoodName().equals("bad")){
                    colorMood = Color.parseColor(sp.getBadMoodColor());
                }else if(item.getMoodName().equals("stress")){
                    colorMood = Color.parseColor(sp.getStressMoodColor());
                }else if(item.getMoodName().equals("neutral")){
                    colorMood = Color.parseColor(sp.getNeutralMoodColor());
                }

                Date itemDate = new Date(timeStamp);
                Calendar itemCal = Calendar.getInstance();
                itemCal.setTime(itemDate);
                int itemDOW = itemCal.get(Calendar.DAY_OF_WEEK);
                int itemWeek = itemCal.get(Calendar.WEEK_OF_YEAR);

                // Results run oldest first, so when a day of the shown week has several entries,
                // the last one sets that day's colour.
                if(itemWeek == weekYear && Math.abs(timeStamp - shownDay) < halfYear){
                    for(int i=1;i<=7;i++) {
                        if (i == itemDOW) {
                            dayFlagCounter[i] = itemDOW;
                            dayColorCodes[i-1] = colorMood;
                        }else {
                            // Days not yet marked get the default colour; a marked day keeps its
                            // colour when later entries fall on other days.
                            if(dayFlagCounter[i] == -1){
                                dayColorCodes[i - 1] = Color.parseColor("#FAFAFA");
                            }
                        }
                    }
                }
            }

            // One bar per weekday; drop the bars of the previously shown week
            entries.clear();
            // A marked day gets a bar of height 10 and others height 0, at x equal to the day
            // minus 1: entries on Monday and Wednesday only give bars at x 1 and 3.
            for(int i=1;i<=7;i++) {
                if (dayFlagCounter[i]!=-1) {
                    entries.add(new BarEntry(i-1,10));
                }else {
                    entries.add(new BarEntry(i-1,0));
                }
            }

            b barDataSet = new b(entries,"BarDataSet");
            // Colours go in x order from 0 to 6, so each bar takes its own day's colour.
            ArrayList<Integer> colors = new ArrayList<>();
            for(int i=0;i<7;i++){
                colors.add(dayColorCodes[i]);
            }
            barDataSet.a_4 = colors;
            barDataSet.j = false;
            a barData = new a(barDataSet);
            barData.j = 0.8f;
            trackingChart.setData(barData);
            e.g.a.a.c.c_2 description = new e.g.a.a.c.c_2();
            description.f = "";
            trackingChart.setDescription(description);
            trackingChart.getAxisLeft().s = false;
            trackingChart.getAxisRight().s = false;
            trackingChart.getLegend().a_4 = false;
            trackingChart.getAxisLeft().q = false;
            trackingChart.getAxisRight().q = false;
            trackingChart.getXAxis().q = false;
            trackingChart.setTouchEnabled(false);
            trackingChart.setDragEnabled(false);
            trackingChart.setDrawBorders(true);
            trackingChart.setBorderColor(Color.parseColor("#FFC2C2"));
            trackingChart.setBorderWidth(2f);
            trackingChart.setFitBars(false);
            // Grow the bars vertically over one second
            e.g.a.a.a.a chartAnimator = trackingChart.x;
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0f, 1f);
            animatorY.setInterpolator(e.g.a.a.a.b.a);
            animatorY.setDuration(1000);
            animatorY.addUpdateListener(chartAnimator.a);
            animatorY.start();
            trackingChart.invalidate();
            // weekDays starts on Sunday to match the x values 0 to 6; b turns 2.0 into "Tue".
            final String[] weekDays = new String[] {"Sun","Mon","Tue","Wed","Thur","Fri","Sat"};
            final e.g.a.a.e.d_2 formatter = new e.g.a.a.e.d_2() {
                @Override
                public String b(float value) {
                    return weekDays[(int)value];
                }

            };
            e.g.a.a.c.h_2 xAxis = trackingChart.getXAxis();
            xAxis.f = formatter;
            xAxis.C = h_2.a.BOTTOM;

        }

    }
}
