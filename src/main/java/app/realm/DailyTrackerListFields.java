/*
 * Declares read accessors for a tracker-list record's stored columns; the proxy implements each
 * one by reading its bound row.
 */
package app.realm;

import com.ralvinex.apps.care.DailyTracker.Models.DailyTracker;

import io.realm.RealmList;

public interface DailyTrackerListFields {
    String realmGet$id();

    String realmGet$moodDesc();
    String realmGet$moodImage();
    String realmGet$moodName();
    String realmGet$moodNote();

    long realmGet$timeStamp();

    public RealmList<DailyTracker> realmGet$trackingList();
    int realmGet$week();
}
