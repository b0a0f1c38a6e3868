// Stand-in for the Firebase database's ValueEventListener.
package database;

import support.Snapshot;

public interface ValueListener {
    void onDataChange(Snapshot snapshot);

    void onCancelled(DbError error);
}
