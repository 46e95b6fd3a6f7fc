// Compile-only stand-in for a Firebase components internal (app/tasks/TaskRunnable.kt), reached by no job.
package components;

import deferred.Callback;

public class SingleAssignment {
    public static Object EMPTY;
    public Object state;
    public Callback callback;
}
