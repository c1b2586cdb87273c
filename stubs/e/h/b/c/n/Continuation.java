// Stands in for the Play services Continuation: what runs after a task completes.
package e.h.b.c.n;

public interface Continuation<T, R> {
    R then(i_2<T> task) throws Exception;
}
