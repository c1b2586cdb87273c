/*
 * Tips are seeded under date keys for eight days ago, six days ago, today and tomorrow, and the
 * first entry of the resource list is opened. The first test checks that only six days ago and
 * today are paged, today first, and that each page tints the layout. It also checks that a changed
 * tip refreshes the pages and that back returns home. The share button is tested twice: with
 * storage permission it starts a chooser around a content URI from the app's provider, and without
 * it a permission request whose denial shows a toast. The main field set by openTips is what the
 * tests inspect afterwards.
 */
package com.ralvinex.apps.care.Tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvinex.apps.care.AppRun;
import com.ralvinex.apps.care.MainActivity;
import com.ralvinex.apps.care.MainFragment;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Utilities.DateUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Resources "tips": the last seven days' tips, newest first, page tints, sharing the tip image. */
@RunWith(RobolectricTestRunner.class)
public class TipsFragmentTest {

    // A 1x1 PNG, so that Glide can load a tip image without a network.
    private static final String IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Set by openTips and read afterwards for started intents, permission requests and the shown
     * fragment.
     */
    private MainActivity main;

    /**
     * Keys use the app's own DateUtility format, so seeded dates are written as the app writes
     * them. Offset 0 is today and -6 is six days back.
     */
    private static String day(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, offset);
        return DateUtility.getDateFormat().format(cal.getTime());
    }

    /**
     * Every tip has category "good" and the same embedded image, so only the id and colour tell
     * them apart.
     */
    private static String tip(int id, String color) {
        return "{\"id\":" + id + ",\"category\":\"good\",\"image\":\"" + IMAGE + "\",\"color\":\"" + color + "\"}";
    }

    private TipsFragment openTips() throws Exception {
        // Of the four dates, -8 lies outside the last seven days and +1 lies in the future. That
        // leaves the tips of -6 and 0, two in all.
        AppRun.put("tips", "{\"" + day(-8) + "\":" + tip(1, "#111111") + ",\"" + day(-6) + "\":" + tip(2, "#222222")
                + ",\"" + day(0) + "\":" + tip(3, "#333333") + ",\"" + day(1) + "\":" + tip(4, "#444444") + "}");
        main = AppRun.startSignedIn().get();
        RecyclerView resources = AppRun.shown(main).getView().findViewById(R.id.recycler_view_resource_selector);
        AppRun.item(resources, 0).performClick();
        return (TipsFragment) AppRun.shown(main);
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void showsLastWeeksTipsNewestFirstTintsAndGoesBack() throws Exception {
        View view = openTips().getView();
        ViewPager pager = view.findViewById(R.id.tips_rv);

        // Two pages: today's tip and the one from six days ago.
        assertEquals(2, pager.getAdapter().getCount());
        // Page 0 is today's tip, the newest, so the layout starts with its colour.
        assertEquals(Color.parseColor("#333333"), background(view.findViewById(R.id.tips_layout)));
        pager.setCurrentItem(1, false);
        assertEquals(Color.parseColor("#222222"), background(view.findViewById(R.id.tips_layout)));

        // A tip changed on the server refills the pages, still newest first and once each.
        AppRun.put("tips/" + day(-6) + "/color", "\"#555555\"");
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(0, false);
        assertEquals(Color.parseColor("#333333"), background(view.findViewById(R.id.tips_layout)));
        pager.setCurrentItem(1, false);
        // The new colour reaches page 1, the tip from six days ago.
        assertEquals(Color.parseColor("#555555"), background(view.findViewById(R.id.tips_layout)));

        view.findViewById(R.id.tip_back_button).performClick();
        assertTrue(AppRun.shown(main) instanceof MainFragment);
    }

    @Test
    public void sharesTipImageThroughFileProviderWhenAllowed() throws Exception {
        // Permission is granted before the fragment opens, so the share button goes straight to
        // sharing instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View view = openTips().getView();
        // findViewWithTag compares with equals, so the image view of the first page must be tagged
        // with the Integer 0.
        View image = view.findViewWithTag(0);
        // Glide loads the image on its own threads; wait until it is shown, however slow the machine.
        long deadline = System.currentTimeMillis() + 30000;
        while (image.getVisibility() != View.VISIBLE) {
            assertTrue("the tip image was not shown within 30 s", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            // Each pass also idles the main looper, so results posted there are run.
            AppRun.settle();
        }

        view.findViewById(R.id.tip_share_button).performClick();

        // The chooser is the started activity; the real share intent sits inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI under the app's provider authority rather than a file
        // URI.
        assertEquals("content", uri.getScheme());
        assertEquals("com.ralvinex.apps.care.provider", uri.getAuthority());
    }

    @Test
    public void asksForStoragePermissionAndToastsWhenDenied() throws Exception {
        // Nothing is granted here, and Robolectric denies ungranted permissions, so the click must
        // ask.
        View view = openTips().getView();

        view.findViewById(R.id.tip_share_button).performClick();

        // The request made by the click is read back and answered with a denial by calling the
        // activity's callback directly.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Care would need your permission before sharing the tip.", ShadowToast.getTextOfLatestToast());
    }
}
