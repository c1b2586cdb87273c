// Stands in for the database's pair: a write's task and its completion listener.
package e.h.e.s.s.y0;

public class g_2<A, B> {

    public final A a_4;
    public final B second;

    public g_2(A first, B second) {
        this.a_4 = first;
        this.second = second;
    }
}
