// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

/**
 * Each method here is empty, and engineLogger returns null.
 */
public class AnalyticsEngine {
    public EventDatabase database;
    public ShareClickListener configs;
    public EventEncoder encoder;

    public static void ensureReady(Object component) {
    }

    public void checkWorker() {
    }

    public void removeConditionalProperty(ConditionalProperty property, AppInfo appInfo) {
    }

    public void saveConditionalProperty(ConditionalProperty property, AppInfo appInfo) {
    }

    public void logEvent(AnalyticsEvent event, String origin) {
    }

    public DialogActionListener engineLogger() {
        return null;
    }

    public void removeUserAttribute(String name, AppInfo appInfo) {
    }

    public void setUserAttribute(UserAttribute attribute, AppInfo appInfo) {
    }
}
