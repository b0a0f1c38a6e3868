/*
 * RestrictedContainer collects the key of each Dependency into its allowed set.
 */
package app.di;

/** A component's need of the interface named by key. */
public final class Dependency {
    public final Key key;

    public Dependency(Key key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "Dependency{" + key + "}";
    }
}
