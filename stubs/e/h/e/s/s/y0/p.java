// Stands in for the database's validation of paths and written values.
package e.h.e.s.s.y0;

import com.google.firebase.database.DatabaseException;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class p {

    /**
     * Characters a path may not hold.
     */
    public static final Pattern a_4 = Pattern.compile("[\\[\\]\\.#$]");

    private static final Pattern INVALID_KEY = Pattern.compile("[\\[\\]\\.#$/\\u0000-\\u001F\\u007F]");

    public static void c(String pathString) {
        if (a_4.matcher(pathString).find()) {
            throw new DatabaseException("Invalid Firebase Database path: " + pathString
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /**
     * Checks that every key of a plain value may be written.
     */
    public static void d(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = (String) entry.getKey();
                if (key.isEmpty() || INVALID_KEY.matcher(key).find()) {
                    throw new DatabaseException("Invalid key: " + key
                            + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                d(entry.getValue());
            }
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                d(item);
            }
        }
    }
}
