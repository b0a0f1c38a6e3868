// Stand-in for the Firebase database's QuerySpec: a path and the query on it.
package query;

import node.NodePath;

public final class ViewSpec {
    public final NodePath path;
    public final QueryOptions options;

    public ViewSpec(NodePath path, QueryOptions options) {
        this.path = path;
        this.options = options;
    }
}
