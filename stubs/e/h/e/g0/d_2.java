// Stands in for Firebase Remote Config: fetched values become active on activation and are read
// with defaults.
package e.h.e.g0;

import e.h.e.g0.m.ConfigCache;
import e.h.e.g0.m.k;
import e.h.e.g0.m.m;

import java.util.concurrent.Executor;

public class d_2 {

    /** Runs the activation. */
    public final Executor b = Runnable::run;
    /** Fetched values, not yet active. */
    public final ConfigCache c = new ConfigCache();
    /** Active values. */
    public final ConfigCache d = new ConfigCache();
    public final k f = new k(c);
    public final m g = new m(d, new ConfigCache());

    /**
     * The key's value as a boolean (false when there is none).
     */
    public boolean a(String key) {
        return g.getBoolean(key);
    }

    /**
     * The key's value as a string ("" when there is none).
     */
    public String b(String key) {
        return g.getString(key);
    }
}
