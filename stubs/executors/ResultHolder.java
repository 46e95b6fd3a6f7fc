// Compile-only stand-in for a Google Play services Tasks internal (app/tasks/TaskRunnable.kt), reached by no job.
package executors;

public class ResultHolder {
    public void complete(Object result) {
    }

    public void fail(Exception error) {
    }
}
