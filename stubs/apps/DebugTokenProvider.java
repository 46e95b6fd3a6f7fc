// Compile-only stand-in for a Firebase App Check internal (app/tasks/TaskRunnable.kt), reached by no job.
package apps;

import android.content.Context;

public class DebugTokenProvider {
    public Context context;

    public void ensureActive() {
    }

    public String storeKey() {
        return null;
    }
}
