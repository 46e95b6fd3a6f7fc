// Compile-only stand-in for an indexed node (Firebase Realtime Database internal, unserved SDK), reached by no job.
package snapshot;

public class IndexedData {
    public DataNode node;
}
