// Compile-only stand-in for AppCompat's ActionMode-wrapper internals (package-private in AppCompatDelegateImpl), reached by no job.
package h;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class x_2 {
    public ViewGroup Z;
    public Object U;
    public Window J;
    public Runnable V;
    public View T;
    public P.e0_2 W;
    public Object S;

    public void J() {
    }
}
