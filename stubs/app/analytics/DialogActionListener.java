// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

public class DialogActionListener {
    public Channel errorLog;
    public Channel warningLog;
    public Channel infoLog;
    public Channel debugLog;
    public Channel verboseLog;

    public static Object wrapAppId(String appId) {
        return null;
    }

    public static class Channel {
        public void log(String message) {
        }

        public void logValue(Object value, String message) {
        }

        public void logValues(Object first, Object second, String message) {
        }
    }
}
