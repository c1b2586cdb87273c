/*
 * Robolectric tests for the main activity's start-up: the offline dialog and its reload, the
 * sign-in round trip, and remote config values reaching SharedPreference. Sign-in is driven by
 * hand. signInScreen checks that the activity asked for a result with RC_SIGN_IN and builds the
 * kickoff activity from that intent. The test fills in and submits the form, and handBack feeds
 * the kickoff's result code and intent back to the main activity. children reads a database path
 * once and returns each child as a Map, so the tests can check what sign-in wrote.
 */
package com.ralvinex.apps.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralvinex.apps.care.Utilities.SharedPreference;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The network check, the sign-in flow and the remote config copied into SharedPreference. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void noNetworkShowsReloadDialogAndReloadGoesOn() {
        FirebaseAuth.getInstance().f = new FirebaseUser("uid-ann", "Ann Lee", "ann@example.com");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept for restoring later. Setting it to null makes the
        // device look offline during setup.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // Offline, a dialog is showing and no fragment has been put on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(AppRun.shown(controller.get()));

        // With the network back, the dialog's button replaces the activity. The old instance is
        // destroyed and the controller's new one shows the home.
        shadowOf(cm).setActiveNetworkInfo(online);
        MainActivity before = controller.get();
        dialog.findViewById(R.id.alert_button).performClick();
        AppRun.settle();
        assertTrue(before.isDestroyed());
        assertTrue(AppRun.shown(controller.get()) instanceof MainFragment);
    }

    @Test
    public void signInRegistersUserLogsAndOpensHome() {
        // setup runs the whole lifecycle, so the sign-in request has already been started when
        // signInScreen looks for it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KickoffActivity kickoff = signInScreen(main);
        ((EditText) kickoff.findViewById(R.id.sign_in_name)).setText("Ann Lee");
        ((EditText) kickoff.findViewById(R.id.sign_in_email)).setText("ann@example.com");
        kickoff.findViewById(R.id.sign_in_button).performClick();
        handBack(main, kickoff);

        // Exactly one record must be written under this path, carrying the name and email typed
        // in.
        List<Map> users = children("registeredUsers/" + FirebaseAuth.getInstance().f.h1());
        assertEquals(1, users.size());
        assertEquals("Ann Lee", users.get(0).get("userName"));
        assertEquals("ann@example.com", users.get(0).get("userEmail"));
        // The name is also kept in SharedPreference, a login_success event is logged and the home
        // is shown.
        assertEquals("Ann Lee", new SharedPreference(main).getUsername());
        assertTrue(AppRun.events(main).contains("login_success"));
        assertTrue(AppRun.shown(main) instanceof MainFragment);
    }

    @Test
    public void signInBeforeRemoteConfigArrivesStillRegistersUser() {
        // The remote config fetch is posted from onCreate; the sign-in result comes before it runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        // Only create has run, so the posted fetch has not run yet when the result comes back. The
        // request is peeked rather than taken, which leaves it for handBack to take.
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class,
                shadowOf(main).peekNextStartedActivityForResult().intent).create().get();
        ((EditText) kickoff.findViewById(R.id.sign_in_name)).setText("Bo");
        ((EditText) kickoff.findViewById(R.id.sign_in_email)).setText("bo@example.com");
        kickoff.findViewById(R.id.sign_in_button).performClick();
        handBack(main, kickoff);

        // Registration and the stored name must not depend on the remote config fetch having
        // finished.
        assertEquals(1, children("registeredUsers/" + FirebaseAuth.getInstance().f.h1()).size());
        assertEquals("Bo", new SharedPreference(main).getUsername());
    }

    @Test
    public void backingOutOfSignInToastsLogsAndStaysOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KickoffActivity kickoff = signInScreen(main);
        // Back cancels the kickoff activity, and its result is handed back as it stands.
        kickoff.onBackPressed();
        handBack(main, kickoff);

        assertEquals("You need to Sign In to Proceed.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.events(main).contains("login_failed"));
        assertTrue(e.h.e.r.e_2.a().errors.isEmpty());
        // Nothing is written under registeredUsers and no fragment is shown.
        assertTrue(children("registeredUsers").isEmpty());
        assertNull(AppRun.shown(main));
    }

    @Test
    public void remoteConfigValuesLandInSharedPreference() throws Exception {
        // Play services Tasks activate the fetched values on a later pass of the main looper, after
        // this fetch has read the active ones; the next start reads them.
        ActivityController<MainActivity> controller = AppRun.startSignedIn();
        // A full stop and restart gives the activity a second start. settle then runs the work
        // that start posts before the preferences are read.
        controller.pause().stop().restart().start().resume();
        AppRun.settle();
        MainActivity main = controller.get();
        JSONObject config;
        // The expected values come from a JSON resource on the test classpath. try-with-resources
        // closes the stream.
        try (InputStream in = getClass().getResourceAsStream("/firebase/remote_config.json")) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        SharedPreference sp = new SharedPreference(main);
        // The interstitial count is read straight from the care_preferences file under the
        // Constants key.
        SharedPreferences stored = main.getSharedPreferences("care_preferences", Context.MODE_PRIVATE);

        assertEquals(config.getString("share_desc"), sp.getShareDesc());
        assertEquals(config.getString("about_us"), sp.getAboutUsLink());
        assertEquals(config.getString("share_image_url"), sp.getShareImageUrl());
        assertEquals(config.getBoolean("show_ads"), sp.getShowAds());
        assertEquals(config.getBoolean("show_banner_ads_on_category"), sp.getCategoryBannerAds());
        assertEquals(config.getBoolean("show_banner_ads_on_quotes"), sp.getQuotesBannerAds());
        assertEquals(config.getInt("interstitial_count"), stored.getInt(Constants.INTERSTITIAL_COUNT, 0));
        // If the config held 0, the previous line would pass on the default alone. This check
        // rules that out.
        assertTrue(stored.getInt(Constants.INTERSTITIAL_COUNT, 0) != 0);
    }

    private static KickoffActivity signInScreen(MainActivity main) {
        // Peeking leaves the request queued for handBack to take later, and the home must not be
        // shown before sign-in.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(KickoffActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(MainActivity.RC_SIGN_IN, request.requestCode);
        assertFalse(AppRun.shown(main) instanceof MainFragment);
        return Robolectric.buildActivity(KickoffActivity.class, request.intent).setup().get();
    }

    private static void handBack(MainActivity main, KickoffActivity kickoff) {
        // Taking the request removes it from the queue. receiveResult passes the kickoff's result
        // code and intent with the original request, and settle runs what follows.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(request.intent, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        AppRun.settle();
    }

    private static List<Map> children(String path) {
        List<Map> values = new ArrayList<>();
        // The listener adds each child to values. settle lets the callback run before the list is
        // returned. The list comes back empty when the path has no children or the read is
        // cancelled.
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    values.add(child.getValue(Map.class));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        AppRun.settle();
        return values;
    }
}
