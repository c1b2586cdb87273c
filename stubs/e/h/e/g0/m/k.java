// Stands in for Remote Config's fetch handler: fetches the values from its server (the file
// /firebase/remote_config.json on the class path) into the fetched cache.
package e.h.e.g0.m;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public class k {

    public final Executor c = Runnable::run;
    /** The fetched values, not yet active. */
    public final ConfigCache e_4;

    public k(ConfigCache fetched) {
        e_4 = fetched;
    }

    /**
     * Keeps the fetched values while they are younger than the interval; fetches them otherwise.
     */
    public Task<f_2> fetch(Task<f_2> fetchedTask, long minimumFetchIntervalSeconds) throws IOException, JSONException {
        f_2 fetched = fetchedTask.getResult();
        if (fetched != null && System.currentTimeMillis() - fetched.fetchTime < minimumFetchIntervalSeconds * 1000L) {
            return fetchedTask;
        }
        Map<String, String> values = new HashMap<>();
        try (InputStream in = k.class.getResourceAsStream("/firebase/remote_config.json")) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
        }
        f_2 container = new f_2(values, System.currentTimeMillis());
        e_4.put(container);
        return Tasks.forResult(container);
    }
}
