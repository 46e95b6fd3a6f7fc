// Compile-only stand-in for an ExoPlayer internal that ExoPlayer keeps private (app/tasks/TaskRunnable.kt), reached by no job.
package listeners;

public class ListenerEntry {
    public Object value;
    public Object event;

    public void notify(Object event, Object value) {
    }
}
