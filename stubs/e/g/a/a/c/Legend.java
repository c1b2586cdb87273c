// Stands in for MPAndroidChart's Legend: a_4 tells whether it is enabled; the chart stand-in draws no legend.
package e.g.a.a.c;

public class Legend {

    public boolean a_4 = true;
}
