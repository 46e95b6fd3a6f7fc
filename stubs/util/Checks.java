// Compile-only stand-in for an ExoPlayer internal that ExoPlayer keeps private (app/tasks/TaskRunnable.kt), reached by no job.
package util;

public final class Checks {
    /**
     * A false condition passes silently here; ExoPlayer's checks throw.
     */
    public static void check(boolean condition) {
    }

    public static void logError(String tag, String message, Throwable error) {
    }
}
