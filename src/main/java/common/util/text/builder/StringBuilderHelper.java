package common.util.text.builder;

/**
 * Appends several strings to a StringBuilder in one call.
 */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static void appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
    }
}
