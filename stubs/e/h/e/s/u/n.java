// Stands in for the database's node: one value of the tree (null, Boolean, Long, Double, String or
// a map of children in key order).
package e.h.e.s.u;

public class n {

    public final Object value;

    public n(Object value) {
        this.value = value;
    }
}
