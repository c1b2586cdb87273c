// Stands in for Remote Config's step after a successful fetch: the fetch's outcome is done with.
package e.h.e.g0;

import e.h.b.c.h.i.mj;
import e.h.b.c.n.SuccessContinuation;
import e.h.e.g0.m.f_2;

public class c_2 {
    public static final SuccessContinuation<f_2, Void> a = fetched -> mj.forResult(null);
}
