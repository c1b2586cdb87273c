// Stands in for a write's completion listener: completes the write's task once the value is stored.
package e.h.e.s.s.y0;

import com.google.android.gms.tasks.TaskCompletionSource;

public class n {

    private final TaskCompletionSource<Void> taskSource;

    public n(TaskCompletionSource<Void> taskSource) {
        this.taskSource = taskSource;
    }

    public void onComplete() {
        taskSource.setResult(null);
    }
}
