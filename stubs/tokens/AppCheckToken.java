// Compile-only stand-in for a Firebase App Check internal (app/tasks/TaskRunnable.kt), reached by no job.
package tokens;

public class AppCheckToken {
    public String token;
    public long receivedAt;
    public long expiresIn;

    public static AppCheckToken fromStoredJson(String json) {
        return null;
    }

    public static AppCheckToken fromRawToken(String token) {
        return null;
    }
}
