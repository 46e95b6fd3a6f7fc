// Stand-in for Google Play services' tasks.TaskCompletionSource (unserved SDK): completes its task once.
package tasks;

public class TaskCompletionSource<T> {
    private final TaskResult task = new TaskResult();

    public TaskResult getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception error) {
        task.complete(null, error);
    }
}
