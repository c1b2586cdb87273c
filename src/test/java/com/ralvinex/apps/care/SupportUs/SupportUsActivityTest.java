/*
 * SupportUsActivity is opened the way the drawer does it. The signed-in MainActivity's navigation
 * menu runs action_support, the started intent is checked and then used to build the activity, and
 * the looper is settled. In the normal case the video flow must end with the progress layout
 * hidden, a thank-you toast and the activity finishing. When RewardedVideoService.failNextLoad
 * makes the load fail, the activity must finish with progress still visible and no toast.
 */
package com.ralvinex.apps.care.SupportUs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.ralvinex.apps.care.AppRun;
import com.ralvinex.apps.care.MainActivity;
import com.ralvinex.apps.care.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import e.h.b.c.h.a.RewardedVideoService;

/** Drawer "support us": the rewarded video loads and shows; the reward thanks the user, closing or failing finishes. */
@RunWith(RobolectricTestRunner.class)
public class SupportUsActivityTest {

    /**
     * failNextLoad is static, so it is reset after every test to keep one test's failure from
     * reaching the next.
     */
    @After
    public void noFailureLeft() {
        RewardedVideoService.failNextLoad = false;
    }

    private SupportUsActivity openFromDrawer() {
        MainActivity main = AppRun.startSignedIn().get();
        NavigationView nav = AppRun.shown(main).getView().findViewById(R.id.nav_view);
        // Runs the item's action as a tap on the drawer entry would.
        nav.getMenu().performIdentifierAction(R.id.action_support, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SupportUsActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started intents, so the recorded intent is turned into a
        // running activity here.
        SupportUsActivity activity = Robolectric.buildActivity(SupportUsActivity.class, started).setup().get();
        AppRun.settle();
        return activity;
    }

    @Test
    public void drawerSupportShowsVideoThanksAndFinishes() {
        SupportUsActivity activity = openFromDrawer();

        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals(activity.getString(R.string.thank_you_for_your_support), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadFinishesWithoutReward() {
        RewardedVideoService.failNextLoad = true;
        SupportUsActivity activity = openFromDrawer();

        assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
        // getTextOfLatestToast gives null when no toast was shown during this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
