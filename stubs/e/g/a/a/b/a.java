// Stands in for MPAndroidChart's BarBuffer (e.g.a.a.b.a): b(dataSet) fills b with each bar's left, top,
// right and bottom in chart values, from the entries' x and y, the bar width g and the phases c (share
// of bars) and d (share of height). f tells whether the axis is inverted; this chart never inverts one.
package e.g.a.a.b;

import com.github.mikephil.charting.data.BarEntry;

public class a {

    public float[] b = new float[0];
    public float c = 1f;
    public float d = 1f;
    public float g = 1f;
    public boolean f;

    public void b(e.g.a.a.g.b.a dataSet) {
        int count = (int) Math.ceil(dataSet.getEntryCount() * c);
        b = new float[count * 4];
        for (int i = 0; i < count; i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            b[i * 4] = entry.getX() - g / 2f;
            b[i * 4 + 1] = Math.max(entry.getY(), 0f) * d;
            b[i * 4 + 2] = entry.getX() + g / 2f;
            b[i * 4 + 3] = Math.min(entry.getY(), 0f) * d;
        }
    }
}
