/*
 * Holds one daily-tracker activity as a Realm-stored object with an id, name, image reference,
 * active flag and timestamp. Each getter goes through its realmGet$ accessor rather than the
 * field, and instances sort by timestamp alone, earliest first.
 */
package com.ralvinex.apps.care.DailyTracker.Models;

import androidx.annotation.NonNull;

import app.realm.RealmModel;
import io.realm.RealmObject;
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
public class DailyTracker extends RealmObject implements Comparable<DailyTracker>, RealmModel {

    /**
     * Realm treats this as the primary key, so each stored tracker needs a distinct id; Lombok's
     * generated setId writes the field directly rather than through realmSet$id.
     */
    @PrimaryKey
    private String id;
    private String activityName;
    private String activityImage;
    private boolean active;
    /**
     * Only this field decides ordering in compareTo.
     */
    private long timeStamp;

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

    public String getActivityName() {
        return realmGet$activityName();
    }

    public String realmGet$activityName() {
        return activityName;
    }

    public void realmSet$activityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityImage() {
        return realmGet$activityImage();
    }

    public String realmGet$activityImage() {
        return activityImage;
    }

    public void realmSet$activityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public boolean realmGet$active() {
        return active;
    }

    public void realmSet$active(boolean active) {
        this.active = active;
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

    @Override
    public int compareTo(@NonNull DailyTracker o) {
        // Long.compare avoids the overflow that subtracting two longs could cause; for stamps 100
        // and 250 it returns a negative value, so sorting puts the earlier activity first, and
        // equal stamps compare as 0 even when other fields differ.
        return Long.compare(this.timeStamp, o.timeStamp);
    }
}
