// Stands in for the Play services SuccessContinuation: what runs after a task succeeds.
package e.h.b.c.n;

public interface SuccessContinuation<T, R> {
    i_2<R> then(T result) throws Exception;
}
