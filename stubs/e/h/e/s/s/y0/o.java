// Stands in for the database's utilities: an internal assertion and the hex digits.
package e.h.e.s.s.y0;

public class o {

    public static final char[] a_4 = "0123456789abcdef".toCharArray();

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
