// Compile-only stand-in for a logger (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package volleycore;

public class VolleyLogger {
    public static boolean verbose;

    public static void debug(String format, Object... args) {
    }

    /**
     * Drops the message; Volley's error always writes to Logcat.
     */
    public static void error(String format, Object... args) {
    }
}
