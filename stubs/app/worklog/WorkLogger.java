// Compile-only stand-in for a WorkManager internal, reached by no job.
package app.worklog;

public class WorkLogger {
    /**
     * Gives null in this stub, unlike WorkManager's Logger.get(), which returns a logger.
     */
    public static WorkLogger get() {
        return null;
    }

    public void debug(String tag, String message) {
    }
}
