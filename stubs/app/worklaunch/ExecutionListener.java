// Compile-only stand-in for a WorkManager internal, reached by no job.
package app.worklaunch;

public interface ExecutionListener {
    void onExecuted(app.workmodel.WorkId id, boolean needsReschedule);
}
