// Stands in for MPAndroidChart's XAxis (e.g.a.a.c.h_2): f formats the labels, C places them.
package e.g.a.a.c;

import e.g.a.a.e.d_2;

public class h_2 extends AxisBase {

    public enum a {
        TOP, BOTTOM
    }

    public d_2 f;
    public a C = a.TOP;
}
