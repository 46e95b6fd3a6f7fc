// Stand-in for Firebase Realtime Database's DataSnapshot (unserved SDK): field a is its indexed node.
package g5;

import s5.m_2;

public class a_2 {
    public final m_2 a;

    public a_2(m_2 node) {
        this.a = node;
    }
}
