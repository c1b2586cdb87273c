// Stands in for MPAndroidChart's Easing (e.g.a.a.a.b): a eases in and out quadratically.
package e.g.a.a.a;

import android.animation.TimeInterpolator;

public class b {

    public static final TimeInterpolator a = new TimeInterpolator() {
        @Override
        public float getInterpolation(float t) {
            if (t < 0.5f) {
                return 2f * t * t;
            }
            float r = -2f * t + 2f;
            return 1f - r * r / 2f;
        }
    };
}
