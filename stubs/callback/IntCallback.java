// Compile-only stand-in for a merged library internal (app/tasks/TaskRunnable.kt), reached by no job.
package callback;

public interface IntCallback {
    void accept(int value);
}
