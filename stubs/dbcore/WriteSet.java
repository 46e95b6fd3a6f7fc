// Compile-only stand-in for a compound write (Firebase Realtime Database internal, unserved SDK), reached by no job.
package dbcore;

import dbutil.ValueTree;
import snapshot.DataNode;

public class WriteSet {
    public ValueTree tree;

    public DataNode completeNode(DbPath path) {
        return null;
    }

    public WriteSet childWrites(DbPath path) {
        return null;
    }

    public DataNode apply(DataNode node) {
        return null;
    }
}
