// Stands in for MPAndroidChart's BarDataSet (e.g.a.a.d.b): the bars' entries, a_4 their colours,
// j whether values are drawn over the bars (the chart stand-in draws none).
package e.g.a.a.d;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import e.g.a.a.c.YAxis;

public class b implements e.g.a.a.g.b.a {

    private final List<BarEntry> entries;
    public List<Integer> a_4 = new ArrayList<>();
    public boolean j = true;

    public b(List<BarEntry> entries, String label) {
        this.entries = entries;
        a_4.add(e.g.a.a.k.a.a);
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public YAxis.AxisDependency r0() {
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public int g() {
        return Color.LTGRAY;
    }

    @Override
    public List<Integer> E() {
        return a_4;
    }

    @Override
    public int P0(int index) {
        return a_4.get(index % a_4.size());
    }

    @Override
    public int y0() {
        return a_4.get(0);
    }
}
