// Stands in for the Google Mobile Ads SDK's internal rewarded video load parcel (zzava): request and ad unit id.
package com.google.android.gms.internal.ads;

public class zzava {

    public final zzvl request;
    public final String adUnitId;

    public zzava(zzvl request, String adUnitId) {
        this.request = request;
        this.adUnitId = adUnitId;
    }
}
