// Stand-in for the Firebase database's DataSnapshot: the value at a path, and that path's reference.
package support;

import nodes.IndexedTree;

import store.NodeRef;

public final class Snapshot {
    public final IndexedTree tree;
    public final NodeRef reference;

    public Snapshot(IndexedTree tree, NodeRef reference) {
        this.tree = tree;
        this.reference = reference;
    }
}
