// Stand-in for the Kotlin standard library's trim().
package text;

public final class StringUtil {
    public static CharSequence trim(String text) {
        return text.strip();
    }
}
