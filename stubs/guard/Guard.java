// Stand-in for the component runtime's precondition check.
package guard;

public final class Guard {
    public static Object notNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
