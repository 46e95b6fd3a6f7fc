// Compile-only stand-in for a WorkManager internal (app/tasks/TaskRunnable.kt), reached by no job.
package workers;

import futures.ResultFuture;

public class FutureHolder {
    public ResultFuture state;
}
