// Compile-only stand-in for AppCompat's ActionMode-wrapper internals (package-private in AppCompatDelegateImpl), reached by no job.
package P;

import android.view.View;

public class G_2 {
    public static void c(View view) {
    }
}
