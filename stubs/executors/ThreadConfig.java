// Compile-only stand-in for a Firebase executors internal (app/tasks/TaskRunnable.kt), reached by no job.
package executors;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
