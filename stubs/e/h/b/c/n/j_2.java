// Stands in for the Play services TaskCompletionSource: the side that completes a task.
package e.h.b.c.n;

public class j_2<T> {

    public final i_2<T> a = new i_2<>();

    public void setResult(T result) {
        a.finish(result, null);
    }

    public void setException(Exception exception) {
        a.finish(null, exception);
    }
}
