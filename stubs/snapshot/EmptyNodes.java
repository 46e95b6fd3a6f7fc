// Compile-only stand-in for the empty node holder (Firebase Realtime Database internal, unserved SDK), reached by no job.
package snapshot;

public class EmptyNodes {
    public static DataNode EMPTY;
}
