// Stands in for Remote Config's activation: the fetched values become the active ones when they
// are newer than those.
package e.h.e.g0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import e.h.e.g0.m.f_2;

import java.util.List;

public class b implements Continuation<List<Task<?>>, Task<Boolean>> {

    private final d_2 remoteConfig;
    private final Task<f_2> fetchedTask;
    private final Task<f_2> activeTask;

    public b(d_2 remoteConfig, Task<f_2> fetchedTask, Task<f_2> activeTask) {
        this.remoteConfig = remoteConfig;
        this.fetchedTask = fetchedTask;
        this.activeTask = activeTask;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> bothRead) {
        f_2 fetched = fetchedTask.getResult();
        f_2 active = activeTask.getResult();
        if (fetched == null || (active != null && active.fetchTime >= fetched.fetchTime)) {
            return Tasks.forResult(false);
        }
        // Here the active cache is written at once; Firebase's activation waits for the
        // asynchronous put and only then clears the fetched cache.
        remoteConfig.d.put(fetched);
        remoteConfig.c.put(null);
        return Tasks.forResult(true);
    }
}
