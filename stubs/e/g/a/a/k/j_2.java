// Stands in for MPAndroidChart's ViewPortHandler (e.g.a.a.k.j_2): b is the chart's content rectangle;
// e and f tell whether an x pixel is inside it from the left and from the right.
package e.g.a.a.k;

import android.graphics.RectF;

public class j_2 {

    public final RectF b = new RectF();

    public boolean e(float x) {
        return x >= b.left;
    }

    public boolean f(float x) {
        return x <= b.right;
    }
}
