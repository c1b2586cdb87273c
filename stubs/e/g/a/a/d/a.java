// Stands in for MPAndroidChart's BarData (e.g.a.a.d.a): its data sets, j the bar width in x units, and
// the range of their entries.
package e.g.a.a.d;

import com.github.mikephil.charting.data.BarEntry;

import java.util.Arrays;
import java.util.List;

public class a {

    private final List<e.g.a.a.g.b.a> dataSets;
    public float j = 0.85f;

    public a(e.g.a.a.g.b.a... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<e.g.a.a.g.b.a> getDataSets() {
        return dataSets;
    }

    /**
     * {xMin, xMax, yMin, yMax} over all entries; the y range always holds 0, where bars start.
     */
    public float[] getRange() {
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE, 0f, 0f};
        for (e.g.a.a.g.b.a set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                range[0] = Math.min(range[0], entry.getX());
                range[1] = Math.max(range[1], entry.getX());
                range[2] = Math.min(range[2], entry.getY());
                range[3] = Math.max(range[3], entry.getY());
            }
        }
        return range;
    }
}
