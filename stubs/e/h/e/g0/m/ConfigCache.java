// Stands in for Remote Config's cache of one set of values (fetched, active or defaults).
package e.h.e.g0.m;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCache {

    private f_2 container;

    /**
     * The values held, or null when there are none.
     */
    public synchronized Task<f_2> b() {
        return Tasks.forResult(container);
    }

    public synchronized void put(f_2 container) {
        this.container = container;
    }
}
