/*
 * Shows a rewarded video ad so the user can support the app, and ends the screen when the ad
 * closes or fails to load. onCreate gets the ad object, attaches this activity to it and requests
 * an ad. The loaded callback hides the progress view and shows the ad, and the reward callback
 * thanks the user with a toast. Each of the three calls into the ad object synchronizes on the
 * same monitor and is skipped when the delegate is null, with any RemoteException logged rather
 * than thrown.
 */
package com.ralvinex.apps.care.SupportUs;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvinex.apps.care.R;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.internal.ads.zzava;
import com.google.android.gms.internal.ads.zzvl;

import e.h.b.c.h.a.hi2;
import e.h.b.c.h.a.il2;
import e.h.b.c.h.a.jl2;
import e.h.b.c.h.a.ml2;
import e.h.b.c.h.a.ng;
import e.h.b.c.h.a.wg;
import e.h.b.c.h.a.xg;

public class SupportUsActivity extends AppCompatActivity implements RewardedVideoAdListener {
    private RewardedVideoAd mRewardedVideoAd = null;
    public LinearLayout progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.support_us);

        progressLayout = findViewById(R.id.ads_progress_bar);

        // Every later cast to xg relies on this object.
        mRewardedVideoAd = ml2.f().b(this);

        // register this activity as the rewarded video listener
        xg adImpl = (xg) mRewardedVideoAd;
        // Holding the same monitor as the load and show paths keeps listener setup from
        // interleaving with them.
        synchronized (adImpl.c) {
            wg listenerWrapper = adImpl.d;
            // The activity is stored on the wrapper first, so the wrapper already refers to it
            // when it is handed to the delegate.
            listenerWrapper.d = this;
            ng adDelegate = adImpl.a;
            // With no delegate, the wrapper still keeps the activity but nothing is passed on, and
            // the later load and show calls are skipped the same way.
            if (adDelegate != null) {
                try {
                    adDelegate.D0(listenerWrapper);
                } catch (RemoteException ex) {
                    e.h.b.c.e.o.u.b.D2("#007 Could not call remote method.", ex);
                }
            }
        }

        // Runs after the listener setup, so the request is only sent once the activity is
        // attached.
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        // No ad object means no request, and the progress view stays visible.
        if ((mRewardedVideoAd != null)) {
            String adUnitId = getString(R.string.reward_video_ad_unit_id);
            il2 requestBuilder = new il2();
            // test device
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            // The request is built after the test-device entry is added, so the entry is part of
            // it.
            jl2 request = new jl2(requestBuilder);
            xg adImpl = (xg) mRewardedVideoAd;
            synchronized (adImpl.c) {
                ng adDelegate = adImpl.a;
                if (adDelegate != null) {
                    try {
                        zzvl requestParcel = hi2.a(adImpl.b, request);
                        // The ad unit id from resources goes together with the converted request
                        // in one zzava.
                        adDelegate.N3(new zzava(requestParcel, adUnitId));
                    } catch (RemoteException ex) {
                        e.h.b.c.e.o.u.b.D2("#007 Could not call remote method.", ex);
                    }
                }
            }
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

        // The progress view is hidden as soon as an ad is ready, before the ad is shown.
        progressLayout.setVisibility(View.GONE);

        // show the loaded ad
        xg adImpl = (xg) mRewardedVideoAd;
        synchronized (adImpl.c) {
            ng adDelegate = adImpl.a;
            if (adDelegate != null) {
                try {
                    adDelegate.C();
                } catch (RemoteException ex) {
                    e.h.b.c.e.o.u.b.D2("#007 Could not call remote method.", ex);
                }
            }
        }
    }

    /**
     * Opening and starting need no handling, and the screen stays as it is.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing the ad also ends this screen.
        finish();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward item's contents are ignored, and any reward shows the same long toast.
        Toast.makeText(this, getString(R.string.thank_you_for_your_support), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Whatever the error code, a failed load finishes the activity, so the user is not left on
        // the progress view.
        finish();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
