// Compile-only stand-in for a merged library internal (app/tasks/TaskRunnable.kt), reached by no job.
package util;

public interface ServerTask {
    int code();
}
