// Compile-only stand-in for a WorkManager internal (app/tasks/TaskRunnable.kt), reached by no job.
package logging;

public final class WorkerTags {
    public static String TAG;
}
