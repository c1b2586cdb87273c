/*
 * The test seeds one category "sea" and one free track "Waves", starts the signed-in app, and taps
 * the first category and then the first track. It then checks the PlayerFragment that opens: its
 * title, that the object in its player field is playing and ready, that the ad view holds a
 * banner, that exactly one notification names the category and the track, and the last analytics
 * event. Tapping back must show EmotionFragment again, remove the notification and leave that same
 * player idle and not playing.
 */
package com.ralvinex.apps.care.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvinex.apps.care.AppRun;
import com.ralvinex.apps.care.Emotion.EmotionFragment;
import com.ralvinex.apps.care.MainActivity;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Utilities.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import e.h.b.b.p0;

/** A tapped track plays with a media notification (title, category) and a banner; leaving releases both. */
@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentTest {

    @Test
    public void tappedTrackPlaysWithNotificationUntilLeft() throws Exception {
        AppRun.put("categories", "{\"sea\": {\"active\": true, \"id\": \"sea\", \"sequence\": 1, \"title\": \"Sea\"}}");
        // The track path joins the category id "sea" with "free". The track id 4 comes back below
        // as the event's Duration value.
        AppRun.put("music/sea/free", "{\"4\": {\"id\": 4, \"active\": true, \"sequence\": 1, \"title\": \"Waves\","
                + " \"topic\": \"Calm\", \"category\": \"Sea\", \"music\": \"http://localhost/waves.mp3\"}}");
        MainActivity main = AppRun.startSignedIn().get();
        SharedPreference sp = new SharedPreference(main);
        // Ads are switched on in the preferences after the app starts but before the player screen
        // opens, so the banner check below depends on these two settings.
        sp.setShowAds(true);
        sp.setPlayerBannerAds(true);
        RecyclerView categories = AppRun.shown(main).getView().findViewById(R.id.recycler_view_second);
        AppRun.item(categories, 0).performClick();
        RecyclerView tracks = AppRun.shown(main).getView().findViewById(R.id.recycler_view_music_selector);
        AppRun.item(tracks, 0).performClick();

        PlayerFragment fragment = (PlayerFragment) AppRun.shown(main);
        View view = fragment.getView();
        assertEquals("Waves", ((TextView) view.findViewById(R.id.player_title)).getText().toString());
        // The player is read by reflection from the fragment's field named player. Keeping this
        // reference lets the state after leaving be checked on the same object.
        p0 player = ReflectionHelpers.getField(fragment, "player");
        assertTrue(player.getPlayWhenReady());
        assertEquals(p0.STATE_READY, player.getPlaybackState());
        // A loaded AdView adds child views, so a child count above zero is taken as a shown
        // banner.
        assertTrue(((AdView) view.findViewById(R.id.adView)).getChildCount() > 0);
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        // The notification's title is the category title "Sea" and its text is the track title
        // "Waves", not the other way round.
        assertEquals("Sea", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Waves", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(main).events;
        Pair<String, Bundle> last = events.get(events.size() - 1);
        assertEquals("category_Sea", last.first);
        // Duration carries "4", the seeded track id, as a string.
        assertEquals("4", last.second.getString("Duration"));

        // Back must both switch the screen and stop playback. The asserts that follow read the
        // player reference taken earlier.
        view.findViewById(R.id.player_back).performClick();
        assertTrue(AppRun.shown(main) instanceof EmotionFragment);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertFalse(player.getPlayWhenReady());
        assertEquals(p0.STATE_IDLE, player.getPlaybackState());
    }
}
