// Compile-only stand-in for Google measurement's job-service holder (app/tasks2/TaskRunnable.java case 10), reached by no job.
package app.jobs;

public class NetworkChecker {
    public Object jobCallback;
}
