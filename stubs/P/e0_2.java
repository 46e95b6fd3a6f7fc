// Compile-only stand-in for AppCompat's ActionMode-wrapper internals (package-private in AppCompatDelegateImpl), reached by no job.
package P;

public class e0_2 {
    public void b() {
    }

    public void a(float value) {
    }

    public void d(Object listener) {
    }
}
