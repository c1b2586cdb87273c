// Stands in for Remote Config's fetch step, with its minimum fetch interval in seconds.
package e.h.e.g0.m;

import e.h.b.c.n.Continuation;
import e.h.b.c.n.i_2;

public class g_2 implements Continuation<f_2, i_2<f_2>> {

    private final k fetchHandler;
    private final long minimumFetchIntervalSeconds;

    public g_2(k fetchHandler, long minimumFetchIntervalSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public i_2<f_2> then(i_2<f_2> fetchedTask) throws Exception {
        return fetchHandler.fetch(fetchedTask, minimumFetchIntervalSeconds);
    }
}
