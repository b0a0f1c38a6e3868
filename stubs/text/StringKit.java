// Stand-in for the Kotlin standard library's string functions.
package text;

import java.util.Arrays;
import java.util.List;

public final class StringKit {
    /** Splits on \r\n, \n and \r. */
    public static List lines(String text) {
        return Arrays.asList(text.split("\r\n|\n|\r", -1));
    }

    public static boolean isBlank(String text) {
        return text.strip().isEmpty();
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
