// Compile-only stand-in for AppCompat's ActionMode-wrapper internals (package-private in AppCompatDelegateImpl), reached by no job.
package l;

import android.view.Menu;
import android.view.MenuItem;

public interface a_2 {
    boolean f(b_2 mode, Menu menu);

    boolean h(b_2 mode, m.k_2 menu);

    boolean c(b_2 mode, MenuItem item);

    void l(b_2 mode);
}
