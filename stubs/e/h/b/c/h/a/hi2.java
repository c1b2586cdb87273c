// Stands in for the Google Mobile Ads SDK's internal request converter (hi2): a turns a request into its parcel.
package e.h.b.c.h.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzvl;

public class hi2 {

    public static zzvl a(Context context, jl2 request) {
        return new zzvl(request);
    }
}
