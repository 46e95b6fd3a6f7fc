// Compile-only stand-in for an immutable tree (Firebase Realtime Database internal, unserved SDK), reached by no job.
package dbutil;

public class ValueTree {
    public Object value;
    public Object children;

    public boolean isEmpty() {
        return false;
    }
}
