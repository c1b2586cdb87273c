// Stands in for the Google Mobile Ads SDK's internal logger (e.h.b.c.e.o.u.b): D2 logs an error.
package e.h.b.c.e.o.u;

import android.util.Log;

public class b {

    public static void D2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
