// Stands in for the Google Mobile Ads SDK's internal RewardedVideoAd implementation (xg): its delegate a,
// context b, lock c and listener wrapper d.
package e.h.b.c.h.a;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class xg implements RewardedVideoAd {

    public final ng a;
    public final Context b;
    public final Object c = new Object();
    public final wg d = new wg();

    public xg(Context context, ng delegate) {
        this.b = context;
        this.a = delegate;
    }
}
