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
     * Sorts entries oldest first by timeStamp, using Long.compare to avoid subtraction overflow.
     */
    @Override
    public int compareTo(@NonNull DailyTrackerList o) {
        return Long.compare(this.timeStamp, o.timeStamp);
    }
}
