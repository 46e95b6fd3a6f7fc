// Compile-only stand-in for a Firebase App Check internal (app/tasks/TaskRunnable.kt), reached by no job.
package support;

public final class StringUtils {
    public static int ordinal(int value) {
        return 0;
    }
}
