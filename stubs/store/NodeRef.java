// Stand-in for the Firebase database's DatabaseReference.
package store;

import com.google.android.gms.tasks.Task;

import database.DbReference;

import node.NodePath;
import node.SyncRepo;
import node.ValueWatch;

import query.QueryOptions;

import validate.PathRules;

public final class NodeRef implements DbReference {
    public final SyncRepo repo;
    public final NodePath path;
    public final QueryOptions options = QueryOptions.DEFAULT;

    public NodeRef(SyncRepo repo, NodePath path) {
        this.repo = repo;
        this.path = path;
    }

    @Override
    public NodeRef child(String key) {
        // Root path rules apply at every depth; Firebase uses them only on the root reference.
        PathRules.checkRootPath(key);
        return new NodeRef(repo, path.child(key));
    }

    /** A new child whose key sorts after the children pushed before it. */
    public NodeRef push() {
        return child(repo.nextKey());
    }

    public Task setValue(Object value) {
        return repo.set(path, value);
    }

    public void addRegistration(ValueWatch watch) {
        repo.add(watch);
    }
}
