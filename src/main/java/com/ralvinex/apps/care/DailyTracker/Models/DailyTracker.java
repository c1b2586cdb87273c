package com.ralvinex.apps.care.DailyTracker.Models;

import androidx.annotation.NonNull;

import app.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Data model for the Daily Tracker activity.
 * The timestamp for each activity is recorded so that activities can be ordered by time.
 */
@RealmClass
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class DailyTracker implements Comparable<DailyTracker>, RealmModel {

    @PrimaryKey
    private String id;
    private String activityName;
    private String activityImage;
    private boolean active;
    private long timeStamp;



    /**
     * Orders oldest first by timeStamp; Long.compare avoids the overflow a subtraction could hit.
     * Equal timestamps compare as 0 even when equals, which checks every field, differs.
     */
    @Override
    public int compareTo(@NonNull DailyTracker o) {
        return Long.compare(this.timeStamp, o.timeStamp);
    }
}
