// Stands in for MPAndroidChart's YAxis and its AxisDependency (which axis a data set is plotted against).
package e.g.a.a.c;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
