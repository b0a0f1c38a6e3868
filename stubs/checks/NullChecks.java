// Stand-in for the Kotlin runtime's null and lateinit checks, under the names the UI code uses.
package checks;

import lang.Checks;

public final class NullChecks {
    public static void throwUninitialized(String name) {
        Checks.uninitialized(name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Checks.notNullParam(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Checks.notNullValue(value, expression);
    }
}
