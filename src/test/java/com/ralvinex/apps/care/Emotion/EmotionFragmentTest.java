/*
 * Robolectric tests for the category screen reached by clicking the first card in the home's
 * categories list. start seeds one category and three tracks into the database through AppRun,
 * signs in and turns both ad flags on. openCategory clicks the card and returns the fragment shown
 * in its place. tracks reads the titles the track list shows, and banner counts the AdView's
 * children, so zero means nothing was added to it.
 */
package com.ralvinex.apps.care.Emotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ralvinex.apps.care.AppRun;
import com.ralvinex.apps.care.MainActivity;
import com.ralvinex.apps.care.MainFragment;
import com.ralvinex.apps.care.R;
import com.ralvinex.apps.care.Utilities.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A category card opens its tracks (active, by sequence; only id 3 when ads are opted out), share, back, banner. */
@RunWith(RobolectricTestRunner.class)
public class EmotionFragmentTest {

    private MainActivity main;
    private SharedPreference sp;

    @Before
    public void start() throws Exception {
        // The category is the only one seeded, which is why openCategory can take item 0 of the
        // categories list as its card.
        AppRun.put("categories", "{\"sea\": {\"active\": true, \"id\": \"sea\", \"sequence\": 1, \"title\": \"Sea\","
                + " \"description\": \"Sounds of the sea.\", \"background\": \"\", \"image\": \"\", \"color\": \"#A0C4FF\"}}");
        // The three tracks test filtering and order. Storm is inactive and must be dropped. Waves
        // (sequence 2) must come before Gulls (sequence 3) although Gulls has the first key. Waves
        // has id 3, the one track kept when ads are opted out.
        AppRun.put("music/sea/free", "{"
                + "\"a\": {\"id\": 1, \"active\": true, \"sequence\": 3, \"title\": \"Gulls\", \"category\": \"Sea\"},"
                + "\"b\": {\"id\": 2, \"active\": false, \"sequence\": 1, \"title\": \"Storm\", \"category\": \"Sea\"},"
                + "\"c\": {\"id\": 3, \"active\": true, \"sequence\": 2, \"title\": \"Waves\", \"category\": \"Sea\"}}");
        main = AppRun.startSignedIn().get();
        sp = new SharedPreference(main);
        // The flags are set after the activity has started, so the fragment each test opens later
        // reads these values.
        sp.setShowAds(true);
        sp.setCategoryBannerAds(true);
    }

    private EmotionFragment openCategory() {
        // Clicking item 0 swaps the shown fragment, and the cast expects the new one to be an
        // EmotionFragment.
        RecyclerView categories = AppRun.shown(main).getView().findViewById(R.id.recycler_view_second);
        AppRun.item(categories, 0).performClick();
        return (EmotionFragment) AppRun.shown(main);
    }

    private static List<String> tracks(EmotionFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_music_selector);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The cast expects each track row's root view to be the TextView holding its title.
            titles.add(((TextView) AppRun.item(list, i)).getText().toString());
        }
        return titles;
    }

    /**
     * Counts the views inside the AdView; a value above zero is taken as a banner being present.
     */
    private static int banner(EmotionFragment fragment) {
        return ((AdView) fragment.getView().findViewById(R.id.adView)).getChildCount();
    }

    @Test
    public void categoryCardShowsTracksSharesAndGoesBack() {
        EmotionFragment fragment = openCategory();

        assertEquals("Sea", ((TextView) fragment.getView().findViewById(R.id.image_text)).getText().toString());
        assertEquals("Sounds of the sea.", ((TextView) fragment.getView().findViewById(R.id.emotion_desc)).getText().toString());
        // The tracks run by sequence, 2 then 3, with the inactive Storm left out.
        assertEquals(List.of("Waves", "Gulls"), tracks(fragment));
        assertTrue(banner(fragment) > 0);

        fragment.getView().findViewById(R.id.emotion_share).performClick();
        // Share starts a chooser that wraps the send intent, so the text is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(sp.getShareDesc(), share.getStringExtra(Intent.EXTRA_TEXT));

        fragment.getView().findViewById(R.id.emotion_back).performClick();
        assertTrue(AppRun.shown(main) instanceof MainFragment);
    }

    @Test
    public void bannerNeedsCategoryFlagAndOptOutKeepsOnlyTrackThree() {
        // With the category flag off, no banner is added even though show-ads is still on, and the
        // track list is unchanged.
        sp.setCategoryBannerAds(false);
        EmotionFragment fragment = openCategory();
        assertEquals(List.of("Waves", "Gulls"), tracks(fragment));
        assertEquals(0, banner(fragment));

        // Going back first lets openCategory find the home list again. Opting out must then hide
        // the banner even with the category flag on, and keep only the track with id 3.
        fragment.getView().findViewById(R.id.emotion_back).performClick();
        sp.setCategoryBannerAds(true);
        sp.setAdsOpted(true);
        fragment = openCategory();
        assertEquals(List.of("Waves"), tracks(fragment));
        assertEquals(0, banner(fragment));
    }
}
