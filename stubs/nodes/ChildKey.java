// Stand-in for the Firebase database's ChildKey.
package nodes;

public final class ChildKey {
    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }
}
