// Compile-only stand-in for AppCompat's ActionMode-wrapper internals (package-private in AppCompatDelegateImpl), reached by no job.
package P;

import android.view.View;
import java.util.WeakHashMap;

public class V_2 {
    public static WeakHashMap a;

    public static e0_2 a(View view) {
        return null;
    }
}
