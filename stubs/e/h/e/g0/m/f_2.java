// Stands in for Remote Config's container: one set of values and when they were fetched.
package e.h.e.g0.m;

import java.util.Map;

public class f_2 {

    public final Map<String, String> values;
    public final long fetchTime;

    public f_2(Map<String, String> values, long fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }
}
