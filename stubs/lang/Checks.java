// Stand-in for the Kotlin runtime's null and lateinit checks.
package lang;

public final class Checks {
    public static void notNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void notNullValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void notNullParam(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void uninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
