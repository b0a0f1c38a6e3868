// Stand-in for the Firebase database's Node: a plain value (map, string, number or boolean).
package nodes;

public final class TreeNode {
    public final Object value;

    public TreeNode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
