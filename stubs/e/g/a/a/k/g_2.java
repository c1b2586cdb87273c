// Stands in for MPAndroidChart's Transformer (e.g.a.a.k.g_2): g maps (x, y) chart values to pixels of
// the content rectangle, larger y higher up.
package e.g.a.a.k;

import android.graphics.RectF;

public class g_2 {

    private final j_2 viewPortHandler;
    private float xMin, xScale, yMin, yScale;

    public g_2(j_2 viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        RectF content = viewPortHandler.b;
        this.xMin = xMin;
        this.yMin = yMin;
        this.xScale = content.width() / (xMax - xMin);
        this.yScale = content.height() / (yMax - yMin);
    }

    public void g(float[] pts) {
        RectF content = viewPortHandler.b;
        for (int i = 0; i < pts.length; i += 2) {
            pts[i] = content.left + (pts[i] - xMin) * xScale;
            pts[i + 1] = content.bottom - (pts[i + 1] - yMin) * yScale;
        }
    }
}
