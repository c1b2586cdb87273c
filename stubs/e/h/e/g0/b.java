// Stands in for Remote Config's activation: the fetched values become the active ones when they
// are newer than those.
package e.h.e.g0;

import e.h.b.c.h.i.mj;
import e.h.b.c.n.Continuation;
import e.h.b.c.n.i_2;
import e.h.e.g0.m.f_2;

import java.util.List;

public class b implements Continuation<List<i_2<?>>, i_2<Boolean>> {

    private final d_2 remoteConfig;
    private final i_2<f_2> fetchedTask;
    private final i_2<f_2> activeTask;

    public b(d_2 remoteConfig, i_2<f_2> fetchedTask, i_2<f_2> activeTask) {
        this.remoteConfig = remoteConfig;
        this.fetchedTask = fetchedTask;
        this.activeTask = activeTask;
    }

    @Override
    public i_2<Boolean> then(i_2<List<i_2<?>>> bothRead) {
        f_2 fetched = fetchedTask.getResult();
        f_2 active = activeTask.getResult();
        if (fetched == null || (active != null && active.fetchTime >= fetched.fetchTime)) {
            return mj.forResult(false);
        }
        remoteConfig.d.put(fetched);
        remoteConfig.c.put(null);
        return mj.forResult(true);
    }
}
