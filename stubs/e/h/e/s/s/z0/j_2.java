// Stands in for the database's query spec; i is the default one (the whole location, unordered).
package e.h.e.s.s.z0;

public class j_2 {
    public static final j_2 i = new j_2();
}
