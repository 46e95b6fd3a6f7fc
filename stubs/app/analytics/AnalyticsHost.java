// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

public class AnalyticsHost {
    public DialogActionListener hostLogger;
    public ParamUtils paramUtils;
    public Names names;
    public WorkerThread workerThread;

    public static void checkActive(Object component) {
    }

    public static void checkInitialized(Object component) {
    }

    public static class Names {
        public String forParam(String name) {
            return null;
        }

        public String forApp(String appId) {
            return null;
        }
    }
}
