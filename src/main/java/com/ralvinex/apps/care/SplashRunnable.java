package com.ralvinex.apps.care;

import android.content.Intent;

/**
 * Posted by the splash screen: opens MainActivity and closes the splash.
 */
public class SplashRunnable implements Runnable {

    private SplashScreenActivity activity;

    public SplashRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
