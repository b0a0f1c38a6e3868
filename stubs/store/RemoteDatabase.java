// Stand-in for the Firebase database client: the default database, one in-process tree.
package store;

import node.SyncRepo;

public final class RemoteDatabase {
    private static final RemoteDatabase DEFAULT = new RemoteDatabase();
    public SyncRepo repo;

    public static RemoteDatabase getDefault() {
        return DEFAULT;
    }

    public synchronized void initRepo() {
        if (repo == null) repo = new SyncRepo();
    }
}
