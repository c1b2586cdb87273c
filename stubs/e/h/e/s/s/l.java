// Stands in for the database's path: the keys from the root to a location.
package e.h.e.s.s;

import e.h.e.s.u.b;

import java.util.ArrayList;
import java.util.List;

public class l {

    public final List<String> keys = new ArrayList<>();

    public l(String pathString) {
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    /**
     * The path of the given child of this location.
     */
    public l h(b childKey) {
        return new l(this + "/" + childKey.d);
    }

    /**
     * The last key, or null for the root.
     */
    public b v() {
        return keys.isEmpty() ? null : b.g(keys.get(keys.size() - 1));
    }

    /**
     * Whether one of the two paths lies within the other (or they are the same).
     */
    public boolean overlaps(l other) {
        int common = Math.min(keys.size(), other.keys.size());
        return keys.subList(0, common).equals(other.keys.subList(0, common));
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
