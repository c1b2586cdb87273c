/*
 * Each pass of the loop builds the activity named by the pending intent, lets the looper settle
 * and writes that screen. When the pending intent was started for a result, the new activity is
 * treated as the sign-in screen: it is filled in and submitted, and its result is delivered to the
 * activity that asked for it, which is then written again. The walk ends when the current activity
 * starts nothing more, or once eight screens are written. The screens counter is shared between
 * the loop bound and the file names.
 */
package com.ralvinex.apps.care;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): runs the app under Robolectric from its launcher activity, the way
 * Android starts it, follows each screen it opens (signing in as -Dcare.name / -Dcare.email on
 * the sign-in screen) and writes what each screen shows to target/start/: its visible texts and
 * a PNG. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * A relative path, so files land under the working directory of the run.
     */
    private final File dir = new File("target/start");
    /**
     * Counts every written screen; show increments it before naming the files.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity activity = null;
        // The launch intent is wrapped with request code -1, so the first pass takes the plain
        // branch like any activity not started for a result.
        ShadowActivity.IntentForResult next = new ShadowActivity.IntentForResult(intent, -1, null);
        // The bound counts written screens, not passes: a sign-in pass writes two screens and so
        // uses two of the eight.
        while (next != null && screens < 8) {
            Activity opened = Robolectric.buildActivity(
                    Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class), next.intent)
                    .setup().get();
            settle();
            show(opened);
            // A request code of 0 or more means the current activity called
            // startActivityForResult. Only then can activity be non-null here, since the first
            // pass always has -1.
            if (next.requestCode >= 0) {
                signIn(opened);
                settle();
                // The sign-in screen's result code and intent are handed to the waiting activity
                // as its onActivityResult would receive them.
                shadowOf(activity).receiveResult(next.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
                settle();
                show(activity);
            } else {
                activity = opened;
            }
            // Gives null once the current activity has started nothing further, which ends the
            // loop.
            next = shadowOf(activity).getNextStartedActivityForResult();
        }
        // The last activity is cast to FragmentActivity. shown is null when main_frame holds no
        // fragment, and the message then just names the activity.
        Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_frame);
        System.out.println("Start reached " + activity.getClass().getSimpleName()
                + (shown == null ? "" : " showing " + shown.getClass().getSimpleName()) + "; screens written to " + dir.getAbsolutePath());
    }

    /**
     * Five rounds, each idling up to two seconds of looper time with a real 100 ms pause between
     * them, give work on other threads time to post back. The final idle runs whatever they posted
     * last.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The name and email fall back to fixed defaults when the care.name or care.email property is
     * not given.
     */
    private static void signIn(Activity screen) {
        ((EditText) screen.findViewById(R.id.sign_in_name)).setText(System.getProperty("care.name", "Ann Lee"));
        ((EditText) screen.findViewById(R.id.sign_in_email)).setText(System.getProperty("care.email", "ann@example.com"));
        screen.findViewById(R.id.sign_in_button).performClick();
    }

    private void show(Activity screen) throws Exception {
        String name = String.format("%d-%s", ++screens, screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        // UTF-8 is written explicitly so that non-ASCII screen texts are kept intact.
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            texts(root, out);
        }
        // A view that was never laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen " + name + " written");
    }

    private static void texts(View view, PrintWriter out) {
        // isShown is false for a hidden view or one under a hidden ancestor, and the whole subtree
        // is then skipped.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty texts are written. Since EditText is a TextView, typed input such as the
        // sign-in fields appears too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
