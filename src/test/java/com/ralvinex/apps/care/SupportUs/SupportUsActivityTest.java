package com.ralvinex.apps.care.SupportUs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import e.h.b.c.h.a.RewardedVideoService;

/** The rewarded video loads and shows at once; the reward thanks the user, closing or failing finishes. */
@RunWith(RobolectricTestRunner.class)
public class SupportUsActivityTest {

    @Test
    public void rewardThanksAndCloseFinishes() {
        SupportUsActivity activity = Robolectric.buildActivity(SupportUsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(com.ralvinex.apps.care.R.string.thank_you_for_your_support), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadFinishesWithoutReward() {
        RewardedVideoService.failNextLoad = true;
        SupportUsActivity activity = Robolectric.buildActivity(SupportUsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
