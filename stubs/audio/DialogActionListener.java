// Compile-only stand-in for an ExoPlayer internal that ExoPlayer keeps private (app/tasks/TaskRunnable.kt), reached by no job.
package audio;

import java.util.concurrent.ExecutorService;

public final class DialogActionListener {
    public static Object lock;
    public static int count;
    public static ExecutorService executor;
}
