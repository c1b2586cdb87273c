// Stands in for Remote Config's fetch step, with its minimum fetch interval in seconds.
package e.h.e.g0.m;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class g_2 implements Continuation<f_2, Task<f_2>> {

    private final k fetchHandler;
    private final long minimumFetchIntervalSeconds;

    public g_2(k fetchHandler, long minimumFetchIntervalSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<f_2> then(Task<f_2> fetchedTask) throws Exception {
        return fetchHandler.fetch(fetchedTask, minimumFetchIntervalSeconds);
    }
}
