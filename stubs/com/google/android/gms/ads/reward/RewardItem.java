// Stands in for the Google Mobile Ads SDK's RewardItem: the reward handed over once a video has been watched.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
