// Stands in for MPAndroidChart's AxisBase: s tells whether the axis draws its labels, q whether it
// draws grid lines. The chart stand-in draws the X axis labels only and no grid lines.
package e.g.a.a.c;

public class AxisBase {

    public boolean s = true;
    public boolean q = true;
}
