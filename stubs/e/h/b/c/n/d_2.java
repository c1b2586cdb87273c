// Stands in for the Play services OnCompleteListener.
package e.h.b.c.n;

public interface d_2<T> {
    void a(i_2<T> task);
}
