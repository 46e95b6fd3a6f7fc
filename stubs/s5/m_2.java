// Stand-in for Firebase Realtime Database's snapshot.IndexedNode (unserved SDK): field y is the node.
package s5;

public class m_2 {
    public final Node y;

    public m_2(Node node) {
        this.y = node;
    }
}
