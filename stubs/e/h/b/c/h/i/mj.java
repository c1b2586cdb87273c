// Stands in for two helpers the app calls under one name: the database's node maker (b) and the
// Play services Tasks statics (x1 = whenAllComplete, forResult).
package e.h.b.c.h.i;

import e.h.b.c.n.i_2;
import e.h.b.c.n.j_2;
import e.h.e.s.u.b;
import e.h.e.s.u.n;

import java.util.Arrays;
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

    /**
     * A task that completes once all the given tasks have completed, whether or not they succeeded.
     */
    public static i_2<List<i_2<?>>> x1(i_2<?>... tasks) {
        j_2<List<i_2<?>>> all = new j_2<>();
        List<i_2<?>> list = Arrays.asList(tasks);
        int[] left = {tasks.length};
        for (i_2<?> task : tasks) {
            task.addOnCompleteListener(Runnable::run, done -> {
                if (--left[0] == 0) {
                    all.setResult(list);
                }
            });
        }
        return all.a;
    }

    public static <T> i_2<T> forResult(T result) {
        j_2<T> source = new j_2<>();
        source.setResult(result);
        return source.a;
    }
}
