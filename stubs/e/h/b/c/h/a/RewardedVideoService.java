// Stands in for the ad server behind a rewarded video (the SDK's ng delegate): a load finishes on the
// main looper; showing reports opened, started, completed, rewarded and closed.
package e.h.b.c.h.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.internal.ads.zzava;

public class RewardedVideoService implements ng {

    private static final String TAG = "RewardedVideoService";
    private static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Set by tests only: the next load fails with ERROR_CODE_NO_FILL.
     */
    public static boolean failNextLoad;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private wg listener;
    private boolean loaded;

    @Override
    public void D0(wg listener) {
        this.listener = listener;
    }

    @Override
    public void N3(final zzava request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (failNextLoad) {
                    failNextLoad = false;
                    Log.i(TAG, "no video for " + request.adUnitId);
                    listener.d.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
                    return;
                }
                Log.i(TAG, "video loaded for " + request.adUnitId);
                loaded = true;
                listener.d.onRewardedVideoAdLoaded();
            }
        });
    }

    @Override
    public void C() {
        if (!loaded) {
            Log.w(TAG, "show called before a video loaded");
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.d.onRewardedVideoAdOpened();
                listener.d.onRewardedVideoStarted();
                listener.d.onRewardedVideoCompleted();
                listener.d.onRewarded(new RewardItem());
                listener.d.onRewardedVideoAdClosed();
            }
        });
    }
}
