// Stands in for the Play services Task: a result that completes once, with continuations and listeners.
package e.h.b.c.n;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i_2<T> {

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    synchronized void finish(T result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        for (Runnable runnable : waiting) {
            runnable.run();
        }
        waiting.clear();
    }

    public T getResult() {
        return result;
    }

    /**
     * Whether the task completed without an exception.
     */
    public boolean q() {
        return complete && exception == null;
    }

    public synchronized i_2<T> addOnCompleteListener(Executor executor, d_2<T> listener) {
        Runnable call = () -> executor.execute(() -> listener.a(this));
        if (complete) {
            call.run();
        } else {
            waiting.add(call);
        }
        return this;
    }

    /**
     * Calls the listener on the main thread once the task completes.
     */
    public i_2<T> b(Activity activity, d_2<T> listener) {
        return addOnCompleteListener(new Handler(Looper.getMainLooper())::post, listener);
    }

    /**
     * Runs the continuation once this task completes; the returned task completes with the task
     * the continuation gives, or fails with what it throws.
     */
    public <R> i_2<R> k(Executor executor, Continuation<T, i_2<R>> continuation) {
        j_2<R> next = new j_2<>();
        addOnCompleteListener(executor, task -> {
            try {
                continuation.then(task).addOnCompleteListener(Runnable::run, done -> next.a.finish(done.result, done.exception));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.a;
    }

    /**
     * Like k, but only after success: a failure passes on to the returned task.
     */
    public <R> i_2<R> r(SuccessContinuation<T, R> continuation) {
        return k(Runnable::run, task -> {
            if (task.exception != null) {
                throw task.exception;
            }
            return continuation.then(task.result);
        });
    }
}
