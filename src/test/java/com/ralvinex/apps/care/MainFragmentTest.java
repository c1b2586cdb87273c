/*
 * Robolectric tests for the home fragment: greeting and headline, the three card lists fed from
 * the self, resources and categories paths, the mood log card, the first-run animation and the
 * drawer's actions. titles reads each adapter's mData list by reflection and calls getTitle on
 * each card, so the tests see what the adapter holds rather than what has been laid out. drawer
 * returns the navigation menu, whose items are fired with performIdentifierAction. The activities
 * they start are read back from the shadow activity.
 */
package com.ralvinex.apps.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ralvinex.apps.care.DailyTracker.Models.DailyTrackerList;
import com.ralvinex.apps.care.SupportUs.SupportUsActivity;
import com.ralvinex.apps.care.Utilities.SharedPreference;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's cards and greeting, and the drawer's items. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * k2 is inactive with sequence 0. k3 has sequence 1, so in lists sorted by sequence it comes
     * before k1 (sequence 2).
     */
    private static final String CARDS = "{\"k1\":{\"active\":true,\"id\":\"tracker\",\"sequence\":2,\"title\":\"Second\",\"color\":\"#FFFFFF\"},"
            + "\"k2\":{\"active\":false,\"id\":\"off\",\"sequence\":0,\"title\":\"Off\",\"color\":\"#FFFFFF\"},"
            + "\"k3\":{\"active\":true,\"id\":\"tips\",\"sequence\":1,\"title\":\"First\",\"color\":\"#FFFFFF\"}}";

    @Test
    public void homeShowsGreetingActiveCardsAndMoodLog() throws Exception {
        AppRun.put("self", CARDS);
        AppRun.put("resources", CARDS);
        AppRun.put("categories", CARDS);
        // The name and a Realm entry are stored before start-up, so the home has both when it is
        // built.
        new SharedPreference(RuntimeEnvironment.getApplication()).setUserName("Ann Lee");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(DailyTrackerList.builder().id("d1").timeStamp(1L).build());
        realm.commitTransaction();

        View home = AppRun.shown(AppRun.startSignedIn().get()).getView();

        // The headline is one of five, so only membership in the list is checked.
        List<String> headlines = Arrays.asList("Let's Practice Mindfulness", "Let's Release Stress",
                "Let's Release Anxiety", "Let's Cheer Up", "Let's Enjoy Life");
        assertTrue(headlines.contains(((TextView) home.findViewById(R.id.app_title)).getText().toString()));
        // Only the first word of the stored name is expected after Hey.
        assertEquals("Hey Ann", ((Toolbar) home.findViewById(R.id.main_toolbar)).getTitle().toString());
        List<String> inSequence = Arrays.asList("First", "Second");
        // The self and resources lists drop the inactive card and sort by sequence: First (1),
        // then Second (2).
        assertEquals(inSequence, titles(home, R.id.recycler_view_third));
        assertEquals(inSequence, titles(home, R.id.recycler_view_resource_selector));
        // Categories keep the order the database gives (its keys: k1, k3).
        assertEquals(Arrays.asList("Second", "First"), titles(home, R.id.recycler_view_second));
        assertEquals(View.VISIBLE, home.findViewById(R.id.share_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mood_log_card).getVisibility());
    }

    @Test
    public void homeListsFollowDataChangesWhileShownAndListenAgainAfterReturn() throws Exception {
        AppRun.put("self", CARDS);
        AppRun.put("resources", CARDS);
        AppRun.put("categories", CARDS);
        MainActivity main = AppRun.startSignedIn().get();
        View home = AppRun.shown(main).getView();

        // Turning k2 on while the home is shown must update all three lists at once. In the sorted
        // lists Off (sequence 0) comes first, while categories follow key order k1, k2, k3.
        AppRun.put("self/k2/active", "true");
        AppRun.put("resources/k2/active", "true");
        AppRun.put("categories/k2/active", "true");
        assertEquals(Arrays.asList("Off", "First", "Second"), titles(home, R.id.recycler_view_third));
        assertEquals(Arrays.asList("Off", "First", "Second"), titles(home, R.id.recycler_view_resource_selector));
        assertEquals(Arrays.asList("Second", "Off", "First"), titles(home, R.id.recycler_view_second));

        RecyclerView self = home.findViewById(R.id.recycler_view_third);
        // The adapter reference is kept from before the click. After another screen opens, a data
        // change must leave that same adapter on the old list.
        RecyclerView.Adapter<?> shown = self.getAdapter();
        AppRun.item(self, 2).performClick();
        assertFalse(AppRun.shown(main) instanceof MainFragment);
        AppRun.put("self/k3/active", "false");
        assertSame(shown, self.getAdapter());

        // Back on the home, the lists listen again and show the change made while away: First is
        // gone, leaving Off and Second.
        main.onBackPressed();
        assertEquals(Arrays.asList("Off", "Second"), titles(AppRun.shown(main).getView(), R.id.recycler_view_third));
    }

    @Test
    public void homeWithoutStoredNameOrMoodEntriesSaysHeyAndHidesMoodLog() {
        // With no stored name the greeting is just Hey, and with no Realm entries the mood log
        // card is gone.
        View home = AppRun.shown(AppRun.startSignedIn().get()).getView();

        assertEquals("Hey", ((Toolbar) home.findViewById(R.id.main_toolbar)).getTitle().toString());
        assertEquals(View.GONE, home.findViewById(R.id.mood_log_card).getVisibility());
    }

    @Test
    public void curvedLayoutAnimatesOnFirstFocusAfterInstallOnly() {
        ActivityController<MainActivity> first = AppRun.startSignedIn();
        View curved = AppRun.shown(first.get()).getView().findViewById(R.id.curved_layout);
        // On the first start, focus runs an 800 ms TranslateAnimation on curved_layout and clears
        // is_startup. The read passes true as its default, so false proves the flag was written.
        first.get().onWindowFocusChanged(true);
        Animation animation = curved.getAnimation();
        assertTrue(animation instanceof TranslateAnimation);
        assertEquals(800, animation.getDuration());
        assertFalse(first.get().getSharedPreferences("pref_name", 0).getBoolean("is_startup", true));

        // A second start reads the cleared flag, so focus leaves curved_layout without an
        // animation.
        ActivityController<MainActivity> later = AppRun.startSignedIn();
        curved = AppRun.shown(later.get()).getView().findViewById(R.id.curved_layout);
        later.get().onWindowFocusChanged(true);
        assertNull(curved.getAnimation());
    }

    @Test
    public void drawerSharesSupportsRatesOpensAboutAndStoresAdsChoice() {
        MainActivity main = AppRun.startSignedIn().get();
        SharedPreference sp = new SharedPreference(main);
        // Opting out beforehand makes the ads dialog open with its box checked.
        sp.setAdsOpted(true);
        Menu menu = drawer(main);
        ShadowActivity shadow = shadowOf(main);

        menu.performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Like the category screen, share wraps an ACTION_SEND intent in a chooser, so the text
        // sits in the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(sp.getShareDesc(), send.getStringExtra(Intent.EXTRA_TEXT));

        menu.performIdentifierAction(R.id.action_support, 0);
        assertEquals(SupportUsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The rate item starts a view intent with the market scheme.
        menu.performIdentifierAction(R.id.action_rate, 0);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market", rate.getData().getScheme());

        menu.performIdentifierAction(R.id.action_about, 0);
        Intent about = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals(Uri.parse(sp.getAboutUsLink()), about.getData());

        menu.performIdentifierAction(R.id.action_ads, 0);
        CheckBox check = ShadowDialog.getLatestDialog().findViewById(R.id.ads_check);
        assertTrue(check.isChecked());
        // Each click flips the stored opt-out and logs one ads_checkbox_pressed event, so two
        // clicks end where they began with two events.
        check.performClick();
        assertFalse(sp.getAdsOpted());
        check.performClick();
        assertTrue(sp.getAdsOpted());
        assertEquals(2, Collections.frequency(AppRun.events(main), "ads_checkbox_pressed"));
    }

    @Test
    public void rateWithoutStoreAppOpensStoreWebPage() {
        MainActivity main = AppRun.startSignedIn().get();
        // checkActivities makes starts fail for intents nothing resolves. The market intent
        // therefore fails, and the web page, resolved by the browser registered here, is started
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.careapp"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);

        drawer(main).performIdentifierAction(R.id.action_rate, 0);

        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
        // Only the web intent was started; no second activity follows it.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static Menu drawer(MainActivity main) {
        return ((NavigationView) AppRun.shown(main).getView().findViewById(R.id.nav_view)).getMenu();
    }

    /** The titles of the cards a home list's adapter holds, in the order shown. */
    private static List<String> titles(View home, int listId) throws Exception {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(listId)).getAdapter();
        // Reflection ties these tests to the adapter's field name mData, and getTitle is called
        // reflectively because the card type is not named here.
        Field data = adapter.getClass().getDeclaredField("mData");
        data.setAccessible(true);
        List<String> titles = new ArrayList<>();
        for (Object card : (List<?>) data.get(adapter)) {
            titles.add((String) card.getClass().getMethod("getTitle").invoke(card));
        }
        return titles;
    }
}
