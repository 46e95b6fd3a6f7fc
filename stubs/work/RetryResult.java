// Compile-only stand-in for a WorkManager internal (app/tasks/TaskRunnable.kt), reached by no job.
package work;

public class RetryResult extends Exception {
}
