// Stand-in for the Kotlin runtime's string concatenation helper.
package support;

public final class Strings {
    public static String concat(String text, int number) {
        return text + number;
    }
}
