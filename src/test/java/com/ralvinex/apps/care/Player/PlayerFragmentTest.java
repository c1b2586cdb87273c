package com.ralvinex.apps.care.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Utilities.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A track opens the player: title shown, media notification posted, banner loaded; leaving cancels it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
        }
    }

    @Test
    public void playsTrackWithNotificationUntilLeft() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        SharedPreference sp = new SharedPreference(activity);
        sp.setShowAds(true);
        sp.setPlayerBannerAds(true);
        Bundle args = new Bundle();
        args.putString("Category", "Sleep");
        args.putString("Title", "Rain");
        args.putString("Music", "https://example.com/rain.mp3");
        args.putString("Topic", "Calm");
        args.putString("animationUrl", "https://example.com/rain.gif");
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        View view = fragment.getView();
        assertEquals("Rain", ((TextView) view.findViewById(R.id.player_title)).getText().toString());
        assertTrue(((AdView) view.findViewById(R.id.adView)).getChildCount() > 0);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Sleep", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Rain", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        view.findViewById(R.id.player_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
