// Stand-in for Firebase Realtime Database's snapshot.Node (unserved SDK): a node's value (null when
// empty).
package s5;

public class Node {
    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public Object getValue() {
        return value;
    }
}
