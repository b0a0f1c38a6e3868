/*
 * Compares and hashes by the wrapped Class, so Key.of(String.class) called twice gives two
 * distinct objects that still match in maps and sets.
 */
package app.di;

/** Names a component's interface; two keys of the same class are equal. */
public final class Key {
    public final Class type;

    private Key(Class type) {
        this.type = type;
    }

    public static Key of(Class type) {
        return new Key(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && ((Key) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
