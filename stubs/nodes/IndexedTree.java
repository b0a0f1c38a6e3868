// Stand-in for the Firebase database's IndexedNode: a node whose children iterate in key order.
package nodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class IndexedTree implements Iterable<NamedEntry> {
    public final TreeNode node;

    private IndexedTree(TreeNode node) {
        this.node = node;
    }

    public static IndexedTree from(TreeNode node) {
        return new IndexedTree(node);
    }

    @Override
    public Iterator<NamedEntry> iterator() {
        List<NamedEntry> children = new ArrayList<>();
        if (node.value instanceof Map) {
            // Uses plain string order, so "10" comes before "9"; Firebase puts integer-like keys
            // first, in numeric order.
            for (Map.Entry<?, ?> entry : new TreeMap<>((Map<?, ?>) node.value).entrySet()) {
                children.add(new NamedEntry(new ChildKey((String) entry.getKey()), new TreeNode(entry.getValue())));
            }
        }
        return children.iterator();
    }
}
