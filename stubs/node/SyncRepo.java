// Stand-in for the Firebase database's Repo and, since its server can't be reached, the server
// too: one tree of plain values and the listeners on it. Events reach listeners on the main thread.
package node;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import database.DbError;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import mapping.ClassMapper;

import nodes.IndexedTree;
import nodes.TreeNode;

import store.NodeRef;

import support.Snapshot;

public final class SyncRepo {
    private Object root;
    private long pushes;
    private final List<ValueWatch> watches = new CopyOnWriteArrayList<>();

    /** The watch gets the current value now, and again after every write at, under or above it. */
    public synchronized void add(ValueWatch watch) {
        watches.add(watch);
        post(watch);
    }

    public void removeListener(Object listener) {
        watches.removeIf(watch -> watch.listener == listener);
    }

    /** A key that sorts after every key pushed before it. */
    public synchronized String nextKey() {
        pushes = Math.max(pushes + 1, System.currentTimeMillis() * 1000);
        // Keys are a dash and 19 decimal digits with no random part, unlike Firebase's push ids,
        // though they still sort in push order.
        return String.format("-%019d", pushes);
    }

    public Task set(NodePath path, Object value) {
        Object plain;
        try {
            plain = ClassMapper.toPlain(value);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            root = with(root, path.keys, 0, plain);
            for (ValueWatch watch : watches) {
                // Every write posts to each related watch even when its value did not change,
                // while Firebase raises a value event only on a change.
                if (watch.spec.path.relates(path)) post(watch);
            }
        }
        // Completes at once, with no server acknowledgement to wait for.
        return Tasks.forResult(null);
    }

    /** The server refusing reads at path: the watches at or under it are cancelled. */
    public void cancel(NodePath path, String message) {
        for (ValueWatch watch : watches) {
            if (watch.spec.path.relates(path) && watch.spec.path.keys.size() >= path.keys.size()) {
                watches.remove(watch);
                TaskExecutors.MAIN_THREAD.execute(() -> watch.listener.onCancelled(new DbError(message)));
            }
        }
    }

    private void post(ValueWatch watch) {
        Object value = root;
        for (String key : watch.spec.path.keys) {
            value = value instanceof Map ? ((Map) value).get(key) : null;
        }
        Snapshot snapshot = new Snapshot(IndexedTree.from(new TreeNode(value)), new NodeRef(this, watch.spec.path));
        TaskExecutors.MAIN_THREAD.execute(() -> {
            if (watches.contains(watch)) watch.listener.onDataChange(snapshot);
        });
    }

    /** node with value put at keys[i..]: maps on the way are copied, and empty ones dropped. */
    private static Object with(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) return value;
        Map map = node instanceof Map ? new TreeMap((Map) node) : new TreeMap();
        Object child = with(map.get(keys.get(i)), keys, i + 1, value);
        if (child == null) {
            map.remove(keys.get(i));
        } else {
            map.put(keys.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }
}
