// Stands in for the database client's repo: the data tree (the server's data, held in memory) and
// the value listeners on it. Listeners are called on the main thread.
package e.h.e.s.s;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import e.h.e.s.u.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class n {

    public interface Clock {
        long a();
    }

    /**
     * The server's time.
     */
    public final Clock b_3 = System::currentTimeMillis;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Pair<Query, ValueEventListener>> listeners = new ArrayList<>();
    private Object root;

    public n(Object root) {
        this.root = root;
    }

    /**
     * Runs the repo's work (writes), here on the caller's thread.
     */
    public void o(Runnable runnable) {
        runnable.run();
    }

    public synchronized Object valueAt(l path) {
        Object node = root;
        for (String key : path.keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /**
     * Stores the value at the path and tells every listener whose location the write touches.
     */
    public synchronized void setValue(l path, e.h.e.s.u.n node) {
        root = replace(root, path.keys, 0, node.value);
        for (Pair<Query, ValueEventListener> registration : listeners) {
            if (registration.first.path.overlaps(path)) {
                deliver(registration.first, registration.second, true);
            }
        }
    }

    /**
     * Sends the query's current value to the listener and, if it is kept, again after every change
     * at or under its location.
     */
    public synchronized void addEventListener(Query query, ValueEventListener listener, boolean keep) {
        if (keep) {
            listeners.add(Pair.create(query, listener));
        }
        deliver(query, listener, keep);
    }

    /**
     * Stops the listener's calls for the query's location, including those already on their way.
     */
    public synchronized void removeEventListener(Query query, ValueEventListener listener) {
        listeners.removeIf(registration -> registration.second == listener && registration.first.path.keys.equals(query.path.keys));
    }

    private void deliver(Query query, ValueEventListener listener, boolean kept) {
        DataSnapshot snapshot = query.snapshot(valueAt(query.path));
        mainHandler.post(() -> {
            if (!kept || isKept(listener)) {
                listener.onDataChange(snapshot);
            }
        });
    }

    private synchronized boolean isKept(ValueEventListener listener) {
        for (Pair<Query, ValueEventListener> registration : listeners) {
            if (registration.second == listener) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy of the node with the value set at keys[index..]; nodes along the path are copied, so
     * values handed out before stay as they were.
     */
    @SuppressWarnings("unchecked")
    private static Object replace(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) {
            return value;
        }
        Map<String, Object> children = new TreeMap<>(b.KEY_ORDER);
        if (node instanceof Map) {
            children.putAll((Map<String, Object>) node);
        }
        String key = keys.get(index);
        Object child = replace(children.get(key), keys, index + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }
}
