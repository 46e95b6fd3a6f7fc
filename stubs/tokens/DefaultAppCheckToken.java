// Compile-only stand-in for a Firebase App Check internal (app/tasks/TaskRunnable.kt), reached by no job.
package tokens;

public class DefaultAppCheckToken extends AppCheckToken {
}
