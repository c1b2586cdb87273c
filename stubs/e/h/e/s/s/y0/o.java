// Stands in for the database's utilities: an internal assertion.
package e.h.e.s.s.y0;

public class o {

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
