// Stands in for Remote Config's cache of one set of values (fetched, active or defaults).
package e.h.e.g0.m;

import e.h.b.c.h.i.mj;
import e.h.b.c.n.i_2;

public class ConfigCache {

    private f_2 container;

    /**
     * The values held, or null when there are none.
     */
    public synchronized i_2<f_2> b() {
        return mj.forResult(container);
    }

    public synchronized void put(f_2 container) {
        this.container = container;
    }
}
