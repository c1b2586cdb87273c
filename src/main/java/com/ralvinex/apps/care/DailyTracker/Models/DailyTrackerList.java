package com.ralvinex.apps.care.DailyTracker.Models;

import androidx.annotation.NonNull;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Data model for daily tracker lists that stores the user's rated mood status with its
 * time stamp, along with the activities.
 * The daily tracker list is mapped to the week that it was recorded in.
 * This model also contains a RealmList of DailyTracker objects that holds the activities
 * of the tracker.
 */

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString

public class DailyTrackerList extends RealmObject implements Comparable<DailyTrackerList> {

    /**
     * This is the Realm primary key, so each id must be unique among stored lists.
     */
    @PrimaryKey
    private String id;
    private long timeStamp;
    private int week;
    private String moodName;
    private String moodDesc;
    private String moodImage;
    private String moodNote;
    /**
     * These are the activities recorded for this entry, and each DailyTracker is keyed by its own
     * id.
     */
    private RealmList<DailyTracker> trackingList;

    /**
     * Each getter reads through realmGet$, which a managed proxy overrides to read its row.
     */
    public String getId() {
        return realmGet$id();
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public long getTimeStamp() {
        return realmGet$timeStamp();
    }

    public long realmGet$timeStamp() {
        return timeStamp;
    }

    public void realmSet$timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getWeek() {
        return realmGet$week();
    }

    public int realmGet$week() {
        return week;
    }

    public void realmSet$week(int week) {
        this.week = week;
    }

    public String getMoodName() {
        return realmGet$moodName();
    }

    public String realmGet$moodName() {
        return moodName;
    }

    public void realmSet$moodName(String moodName) {
        this.moodName = moodName;
    }

    public String getMoodDesc() {
        return realmGet$moodDesc();
    }

    public String realmGet$moodDesc() {
        return moodDesc;
    }

    public void realmSet$moodDesc(String moodDesc) {
        this.moodDesc = moodDesc;
    }

    public String getMoodImage() {
        return realmGet$moodImage();
    }

    public String realmGet$moodImage() {
        return moodImage;
    }

    public void realmSet$moodImage(String moodImage) {
        this.moodImage = moodImage;
    }

    public String getMoodNote() {
        return realmGet$moodNote();
    }

    public String realmGet$moodNote() {
        return moodNote;
    }

    public void realmSet$moodNote(String moodNote) {
        this.moodNote = moodNote;
    }

    public RealmList<DailyTracker> getTrackingList() {
        return realmGet$trackingList();
    }

    public RealmList<DailyTracker> realmGet$trackingList() {
        return trackingList;
    }

    public void realmSet$trackingList(RealmList<DailyTracker> trackingList) {
        this.trackingList = trackingList;
    }

    /**
     * Sorts entries oldest first by timeStamp, using Long.compare to avoid subtraction overflow.
     */
    @Override
    public int compareTo(@NonNull DailyTrackerList o) {
        return Long.compare(this.timeStamp, o.timeStamp);
    }
}
