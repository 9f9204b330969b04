// Stand-in for Room's RxJava 2 support (androidx.room:room-rxjava2), which is not served here, with only the members the app calls.
package androidx.room;

/** Thrown by a query that must return a row and found none. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
