// Stand-in for the Firebase database's Path: keys from the root.
package node;

import java.util.ArrayList;
import java.util.List;

public final class NodePath {
    public static final NodePath ROOT = new NodePath("");
    public final List<String> keys = new ArrayList<>();

    public NodePath(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
    }

    public NodePath child(String key) {
        return new NodePath(this + "/" + key);
    }

    /** Whether one of the two paths lies at or under the other. */
    public boolean relates(NodePath other) {
        int common = Math.min(keys.size(), other.keys.size());
        return keys.subList(0, common).equals(other.keys.subList(0, common));
    }

    @Override
    public String toString() {
        return String.join("/", keys);
    }
}
