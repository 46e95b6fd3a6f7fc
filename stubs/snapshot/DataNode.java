// Compile-only stand-in for a snapshot node (Firebase Realtime Database internal, unserved SDK), reached by no job.
package snapshot;

import dbcore.DbPath;

public interface DataNode extends Iterable<NamedChild> {
    boolean isLeafNode();

    DataNode withChild(ChildName name, DataNode node);

    DataNode childAt(DbPath path);

    DataNode immediateChild(ChildName name);
}
