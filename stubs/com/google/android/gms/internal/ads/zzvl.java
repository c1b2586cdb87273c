// Stands in for the Google Mobile Ads SDK's internal request parcel (zzvl): the request as sent.
package com.google.android.gms.internal.ads;

import e.h.b.c.h.a.jl2;

public class zzvl {

    public final jl2 request;

    public zzvl(jl2 request) {
        this.request = request;
    }
}
