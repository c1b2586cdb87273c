package com.ralvinex.apps.care.Utilities;

import android.content.Context;
import android.content.Intent;

/**
 * Shares the app's share text through whatever app the user picks.
 */
public class ShareApp {

    public static void shareApp(SharedPreference sp, Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Care");
        shareIntent.putExtra(Intent.EXTRA_TEXT, sp.getShareDesc());
        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
