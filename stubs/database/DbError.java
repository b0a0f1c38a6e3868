// Stand-in for the Firebase database's DatabaseError.
package database;

/**
 * Holds only a message, while Firebase's DatabaseError also carries an error code and details.
 */
public final class DbError {
    public final String message;

    public DbError(String message) {
        this.message = message;
    }
}
