// Stands in for MPAndroidChart's ChartAnimator (e.g.a.a.a.a): keeps the Y phase an ObjectAnimator sets,
// and a, the update listener that redraws the chart.
package e.g.a.a.a;

import android.animation.ValueAnimator;

public class a {

    public final ValueAnimator.AnimatorUpdateListener a;
    private float phaseY = 1f;

    public a(ValueAnimator.AnimatorUpdateListener listener) {
        this.a = listener;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
