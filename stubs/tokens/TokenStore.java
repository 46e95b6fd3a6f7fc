// Compile-only stand-in for a Firebase App Check internal (app/tasks/TaskRunnable.kt), reached by no job.
package tokens;

import java.util.function.Supplier;

public class TokenStore {
    public static Logger logger;
    public Supplier<Object> prefs;

    public static class Logger {
        public String tag;
    }
}
