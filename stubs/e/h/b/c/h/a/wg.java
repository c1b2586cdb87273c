// Stands in for the Google Mobile Ads SDK's internal rewarded video listener wrapper (wg): d is the app's listener.
package e.h.b.c.h.a;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class wg {

    public RewardedVideoAdListener d;
}
