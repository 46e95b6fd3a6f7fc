// Compile-only stand-in for a WorkManager internal (app/tasks/TaskRunnable.kt), reached by no job.
package futures;

public class ResultFuture {
    public volatile Object value;

    public boolean set(Object result) {
        return false;
    }

    public boolean setException(Throwable error) {
        return false;
    }

    public boolean cancel(boolean interrupt) {
        return false;
    }
}
