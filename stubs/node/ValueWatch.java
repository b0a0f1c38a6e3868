// Stand-in for the Firebase database's ValueEventRegistration.
package node;

import database.ValueListener;

import query.ViewSpec;

public final class ValueWatch {
    public final SyncRepo repo;
    public final ValueListener listener;
    public final ViewSpec spec;

    public ValueWatch(SyncRepo repo, ValueListener listener, ViewSpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
