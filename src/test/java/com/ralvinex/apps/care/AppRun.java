package com.ralvinex.apps.care;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: puts data into the database stand-in, starts MainActivity as a signed-in user
 * the way the launcher hands over to it, and lets the main looper settle.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Replaces the database node at path with the given JSON (object, array or value). */
    public static void put(String path, String json) throws JSONException {
        Object value = new JSONObject("{\"v\":" + json + "}").get("v");
        FirebaseDatabase.getInstance().getReference(path).setValue(FirebaseDatabase.plain(value));
        settle();
    }

    /** Starts MainActivity with a signed-in user; it opens the home screen. */
    public static ActivityController<MainActivity> startSignedIn() {
        FirebaseAuth.getInstance().f = new FirebaseUser("uid-ann", "Ann Lee", "ann@example.com");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /** Runs what is due on the main looper, including posted and delayed work, a few rounds. */
    public static void settle() {
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
    }

    /** The fragment shown in MainActivity's container. */
    public static Fragment shown(FragmentActivity activity) {
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** The names of the analytics events logged so far, in order. */
    public static List<String> events(Context context) {
        List<String> names = new ArrayList<>();
        for (Pair<String, ?> event : FirebaseAnalytics.getInstance(context).events) {
            names.add(event.first);
        }
        return names;
    }

    /** The item view at position of a RecyclerView, laid out so that it can be tapped. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
