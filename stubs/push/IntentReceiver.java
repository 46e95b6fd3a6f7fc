// Compile-only stand-in for a push SDK internal (app/tasks/TaskRunnable.kt), reached by no job.
package push;

import android.content.Intent;

public final class IntentReceiver {
    public static void handleIntent(Intent intent) {
    }
}
