// Stands in for MPAndroidChart's BarDataProvider (e.g.a.a.g.a.a): the transformer of an axis (a), the
// bar data, whether an axis is inverted (b) and whether bar shadows are drawn (c).
package e.g.a.a.g.a;

import e.g.a.a.c.YAxis;
import e.g.a.a.k.g_2;

public interface a {

    g_2 a(YAxis.AxisDependency axis);

    e.g.a.a.d.a getBarData();

    boolean b(YAxis.AxisDependency axis);

    boolean c();
}
