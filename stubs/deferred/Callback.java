// Compile-only stand-in for a Firebase components internal (app/tasks/TaskRunnable.kt), reached by no job.
package deferred;

public interface Callback {
    void onProvided(Value value);
}
