// Compile-only stand-in for a Firebase Messaging internal (app/tasks/TaskRunnable.kt), reached by no job.
package push;

public class TokenRefresher {
    public Object fetchToken() {
        return null;
    }
}
