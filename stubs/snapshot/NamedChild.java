// Compile-only stand-in for a named node (Firebase Realtime Database internal, unserved SDK), reached by no job.
package snapshot;

public class NamedChild {
    public ChildName name;
    public DataNode node;

    /**
     * Both fields stay null here, unlike Firebase's NamedNode, which stores them.
     */
    public NamedChild(ChildName name, DataNode node) {
    }
}
