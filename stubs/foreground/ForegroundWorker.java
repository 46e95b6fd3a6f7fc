// Compile-only stand-in for a WorkManager internal (app/tasks/TaskRunnable.kt), reached by no job.
package foreground;

import futures.ResultFuture;

public class ForegroundWorker {
    public ResultFuture state;
    public Delegate delegate;

    public static class Delegate {
        public Object foregroundInfoAsync;
    }
}
