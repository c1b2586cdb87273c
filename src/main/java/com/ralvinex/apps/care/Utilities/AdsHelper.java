package com.ralvinex.apps.care.Utilities;

import android.content.Context;

/**
 * Stores the choice made in the ads dialog.
 */
public class AdsHelper {

    public void setAdsProperty(Context context, boolean adsOpted) {
        new SharedPreference(context).setAdsOpted(adsOpted);
    }
}
