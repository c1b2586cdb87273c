// Stands in for the argument checks the sign-in setup calls.
package e.h.b.b.l1;

import android.text.TextUtils;

public class e_2 {

    public static String j(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void d(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
