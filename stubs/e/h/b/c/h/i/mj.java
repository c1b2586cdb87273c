// Stands in for the database's node maker (b), which the app calls under this name.
package e.h.b.c.h.i;

import e.h.e.s.u.b;
import e.h.e.s.u.n;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class mj {

    /**
     * The node for a plain value: lists become children keyed 0, 1, ..., numbers become Long or
     * Double, maps are kept in key order, and empty maps and null children are left out. The tree
     * keeps no priorities (the app sets none).
     */
    public static n b(Object value, n priority) {
        return new n(tree(value));
    }

    private static Object tree(Object value) {
        if (value instanceof Map || value instanceof List) {
            Map<String, Object> children = new TreeMap<>(b.KEY_ORDER);
            if (value instanceof List) {
                List<?> list = (List<?>) value;
                for (int i = 0; i < list.size(); i++) {
                    children.put(String.valueOf(i), tree(list.get(i)));
                }
            } else {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    children.put((String) entry.getKey(), tree(entry.getValue()));
                }
            }
            children.values().removeIf(child -> child == null);
            return children.isEmpty() ? null : children;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value;
    }
}
