// Stands in for Remote Config's step after a successful fetch: the fetch's outcome is done with.
package e.h.e.g0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import e.h.e.g0.m.f_2;

public class c_2 {
    public static final SuccessContinuation<f_2, Void> a = fetched -> Tasks.forResult(null);
}
