// Compile-only stand-in for a Firebase components internal (app/tasks/TaskRunnable.kt), reached by no job.
package components;

import java.util.Set;

public class MultiSet {
    public Set<Object> state;
    public Set<Object> pending;
}
