/*
 * Holds a shared click listener that opens the mood log. It replaces whatever fragment fills the
 * activity's main frame with a new LogTrackerFragment, using slide animations, and records a
 * back-stack entry so that Back returns to the previous screen.
 */
package com.ralvinex.apps.care;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ralvinex.apps.care.LogTracker.LogTrackerFragment;

public class ClickListeners {

    /**
     * Opens the mood log. The view must sit in an AppCompatActivity.
     */
    public static final View.OnClickListener MOOD_LOG = v -> {
        // The cast throws ClassCastException unless the view's context is the AppCompatActivity
        // itself.
        AppCompatActivity activity = (AppCompatActivity) v.getContext();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        transaction.replace(R.id.main_frame, new LogTrackerFragment(), LogTrackerFragment.class.getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();
    };
}
