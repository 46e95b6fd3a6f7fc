// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package threads;

public final class ThreadCheck {
    public static boolean isMainThread() {
        return false;
    }
}
