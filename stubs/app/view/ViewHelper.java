// Compile-only stand-in for AndroidX core's package-private WindowInsetsAnimationCompat internals, reached by no job.
package app.view;

import android.view.View;

public class ViewHelper {
    public static void setAnimationCallback(View view, app.shared.TaskDispatcher bounds) {
    }
}
