// Stands in for Crashlytics: keeps each recorded error in memory (errors) and writes it to the log.
package e.h.e.r;

import android.util.Log;

import e.h.e.d_2;

import java.util.ArrayList;
import java.util.List;

public class e_2 {

    public final List<Throwable> errors = new ArrayList<>();

    private e_2() {
    }

    public static e_2 a() {
        return d_2.c().d.a(e_2.class);
    }

    /**
     * Records a non-fatal error.
     */
    public void b(Throwable throwable) {
        errors.add(throwable);
        Log.e("FirebaseCrashlytics", "Recorded error", throwable);
    }
}
