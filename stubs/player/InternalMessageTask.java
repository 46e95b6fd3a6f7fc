// Compile-only stand-in for an ExoPlayer internal that ExoPlayer keeps private (app/tasks/TaskRunnable.kt), reached by no job.
package player;

import media.MediaSourceHolder;

public class InternalMessageTask {
    public InternalMessageTask(MediaSourceHolder holder) {
    }
}
