// Compile-only stand-in for a Google Play services Tasks internal (app/tasks/TaskRunnable.kt), reached by no job.
package async;

public class CompletionSource {
    public void setResult(Object result) {
    }

    public void setException(Exception error) {
    }
}
