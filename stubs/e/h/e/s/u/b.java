// Stands in for the database's child key, and the order of keys in the tree.
package e.h.e.s.u;

import java.util.Comparator;

public class b {

    /**
     * Keys that read as 32-bit integers come first, in numeric order; the others follow as strings.
     */
    public static final Comparator<String> KEY_ORDER = (x, y) -> {
        Integer xInt = asInt(x);
        Integer yInt = asInt(y);
        if (xInt != null && yInt != null) {
            return xInt.compareTo(yInt);
        }
        if (xInt != null || yInt != null) {
            return xInt != null ? -1 : 1;
        }
        return x.compareTo(y);
    };

    public final String d;

    private b(String key) {
        d = key;
    }

    public static b g(String key) {
        return new b(key);
    }

    private static Integer asInt(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
