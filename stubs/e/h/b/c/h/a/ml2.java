// Stands in for the Google Mobile Ads SDK's internal ads singleton (ml2): hands out rewarded video ads.
package e.h.b.c.h.a;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class ml2 {

    private static ml2 instance;

    public static synchronized ml2 f() {
        if (instance == null) {
            instance = new ml2();
        }
        return instance;
    }

    public RewardedVideoAd b(Context context) {
        return new xg(context, new RewardedVideoService());
    }
}
