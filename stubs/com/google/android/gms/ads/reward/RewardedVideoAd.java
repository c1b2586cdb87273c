// Stands in for the Google Mobile Ads SDK's RewardedVideoAd; e.h.b.c.h.a.xg is its implementation.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
