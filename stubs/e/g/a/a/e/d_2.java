// Stands in for MPAndroidChart's ValueFormatter (e.g.a.a.e.d_2): b turns an axis value into its label.
package e.g.a.a.e;

public interface d_2 {

    String b(float value);
}
