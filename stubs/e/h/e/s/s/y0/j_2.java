// Stands in for the state of the database's push-id generator: its random source, the time of the
// last id and the last id's 12 random digits.
package e.h.e.s.s.y0;

import java.util.Random;

public class j_2 {
    public static final Random a = new Random();
    public static long b;
    public static final int[] c = new int[12];
}
