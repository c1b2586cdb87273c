// Stands in for Realm's Android capabilities of a realm: a_4 is the looper of the thread that
// opened it.
package f.d.w0.r;

import android.os.Looper;

public class a {

    public final Looper a_4;

    public a(Looper looper) {
        this.a_4 = looper;
    }
}
