/*
 * The test starts whatever activity the package's launch intent names, as Android would, and
 * checks that it is SplashScreenActivity. It checks that the default Realm file is care.realm,
 * that AppSingleton holds the same FirebaseAnalytics instance and is the application itself. It
 * then advances the main looper to just before and just after the handover delay to see when
 * MainActivity is started and the splash finishes.
 */
package com.ralvinex.apps.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's splash, over the app's Realm and Firebase, hands over to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherSetsUpAppAndOpensMainAfterDelay() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The start time is taken before setup, so both deadlines below are measured from the
        // splash's creation.
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        assertTrue(splash instanceof SplashScreenActivity);
        assertEquals("care.realm", new File(Realm.getDefaultInstance().configuration.path).getName());
        assertSame(FirebaseAnalytics.getInstance(splash), AppSingleton.mFirebaseAnalytics);
        assertSame(RuntimeEnvironment.getApplication(), AppSingleton.getInstance(splash));

        // At 1790 ms after start nothing may have been started and the splash must still be open.
        idleUntil(start + 1790);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // By 1900 ms MainActivity must have been started, so the handover delay lies between these
        // two bounds.
        idleUntil(start + 1900);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void idleUntil(long uptimeMillis) {
        // idleFor takes a span, not a point in time, so the span is what remains until the target.
        // For example, with start 100 the target start + 1790 is 1890, and with the clock now at
        // 600 the looper idles 1290 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }
}
