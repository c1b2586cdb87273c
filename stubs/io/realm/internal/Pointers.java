// Stands in for the native memory of Realm's core: the long "pointers" that the native-style calls
// pass around are keys of this map.
package io.realm.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Pointers {

    private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();
    private static final AtomicLong LAST = new AtomicLong();

    private Pointers() {
    }

    public static long put(Object object) {
        long ptr = LAST.incrementAndGet();
        OBJECTS.put(ptr, object);
        return ptr;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(long ptr) {
        return (T) OBJECTS.get(ptr);
    }

    public static void free(long ptr) {
        OBJECTS.remove(ptr);
    }
}
