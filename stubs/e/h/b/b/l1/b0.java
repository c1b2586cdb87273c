// Stands in for ExoPlayer's Util (l1.b0): a_4 is the device's SDK level.
package e.h.b.b.l1;

import android.os.Build;

public class b0 {

    public static final int a_4 = Build.VERSION.SDK_INT;
}
