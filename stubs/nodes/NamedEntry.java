// Stand-in for the Firebase database's NamedNode: a child's key and node.
package nodes;

public final class NamedEntry {
    public final ChildKey name;
    public final TreeNode node;

    public NamedEntry(ChildKey name, TreeNode node) {
        this.name = name;
        this.node = node;
    }
}
