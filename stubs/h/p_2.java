// Compile-only stand-in for AppCompat's ActionMode-wrapper internals (package-private in AppCompatDelegateImpl), reached by no job.
package h;

public class p_2 {
    public p_2(int kind, Object owner) {
    }
}
