// Stands in for MPAndroidChart's Description (e.g.a.a.c.c_2): f is its text; the chart stand-in keeps it only.
package e.g.a.a.c;

public class c_2 {

    public String f = "";
}
