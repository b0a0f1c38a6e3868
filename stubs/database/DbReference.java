// Stand-in for the Firebase database's DatabaseReference, as a snapshot hands it out.
package database;

public interface DbReference {
    DbReference child(String key);
}
