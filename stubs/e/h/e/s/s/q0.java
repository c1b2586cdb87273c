// Stands in for the database's write-path check: a write may reach at most 32 levels deep and its
// paths at most 768 bytes long.
package e.h.e.s.s;

import com.google.firebase.database.DatabaseException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import e.h.e.s.s.y0.q.a;

public class q0 {

    private final List<String> keys;

    public q0(l path) {
        keys = new ArrayList<>(path.keys);
    }

    /**
     * Checks every path the value would write.
     */
    public void e(Object value) {
        check(a.f(value));
    }

    private void check(Object value) {
        if (keys.size() > 32) {
            throw new DatabaseException("Path /" + String.join("/", keys) + " exceeds the maximum depth that can be written (32)");
        }
        if (String.join("/", keys).getBytes(StandardCharsets.UTF_8).length > 768) {
            throw new DatabaseException("Path /" + String.join("/", keys) + " is longer than 768 bytes");
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                keys.add(String.valueOf(entry.getKey()));
                check(entry.getValue());
                keys.remove(keys.size() - 1);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                keys.add(String.valueOf(i));
                check(list.get(i));
                keys.remove(keys.size() - 1);
            }
        }
    }
}
