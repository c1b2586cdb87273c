// Stands in for Remote Config's reads: the active value, else the default, else the type's own.
package e.h.e.g0.m;

import android.util.Log;

import java.util.regex.Pattern;

public class m {

    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** The active values. */
    public final ConfigCache c;
    /** The default values. */
    public final ConfigCache d;

    public m(ConfigCache active, ConfigCache defaults) {
        c = active;
        d = defaults;
    }

    /**
     * The values the cache holds, or null.
     */
    public static f_2 b(ConfigCache cache) {
        return cache.b().getResult();
    }

    /**
     * The key's value in the cache as a Long, or null when it is missing or no number.
     */
    public static Long c(ConfigCache cache, String key) {
        String value = value(cache, key);
        try {
            return value == null ? null : Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Notes that an active value was read.
     */
    public void a(String key, f_2 container) {
        Log.d(TAG, "Read active value of " + key + " fetched at " + container.fetchTime);
    }

    public static void e(String key, String type) {
        Log.w(TAG, String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    public String getString(String key) {
        String value = value(c, key);
        if (value != null) {
            a(key, b(c));
            return value;
        }
        value = value(d, key);
        if (value != null) {
            return value;
        }
        e(key, "String");
        return "";
    }

    public boolean getBoolean(String key) {
        Boolean value = asBoolean(value(c, key));
        if (value != null) {
            a(key, b(c));
            return value;
        }
        value = asBoolean(value(d, key));
        if (value != null) {
            return value;
        }
        e(key, "Boolean");
        return false;
    }

    private static String value(ConfigCache cache, String key) {
        f_2 container = b(cache);
        return container == null ? null : container.values.get(key);
    }

    private static Boolean asBoolean(String value) {
        if (value == null) {
            return null;
        }
        return TRUE.matcher(value).matches() ? Boolean.TRUE : FALSE.matcher(value).matches() ? Boolean.FALSE : null;
    }
}
