// Stands in for MPAndroidChart's IBarDataSet (e.g.a.a.g.b.a): its entries, the axis it is plotted
// against (r0), shadow colour (g), colours (E), the colour of bar i (P0) and the first colour (y0).
package e.g.a.a.g.b;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

import e.g.a.a.c.YAxis;

public interface a {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    YAxis.AxisDependency r0();

    int g();

    List<Integer> E();

    int P0(int index);

    int y0();
}
