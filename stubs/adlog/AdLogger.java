// Compile-only stand-in for AdMob's internal logger (com.google.android.gms.ads.internal.util), reached by no job.
package adlog;

public class AdLogger {
    public static void info(String message) {
    }

    public static void debug(String message) {
    }

    public static void warn(String message, Throwable error) {
    }
}
