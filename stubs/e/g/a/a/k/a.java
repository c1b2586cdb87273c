// Stands in for MPAndroidChart's ColorTemplate (e.g.a.a.k.a): a is the colour a data set starts with.
package e.g.a.a.k;

import android.graphics.Color;

public class a {

    public static final int a = Color.rgb(140, 180, 230);
}
