// Compile-only stand-in for a WorkManager internal (app/tasks/TaskRunnable.kt), reached by no job.
package androidx.work.impl.workers;

import futures.ResultFuture;

public class ConstraintTrackingWorker {
    public Object z;
    public boolean A;
    public ResultFuture future;
}
