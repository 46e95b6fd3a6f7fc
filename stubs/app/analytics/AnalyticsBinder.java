// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

public class AnalyticsBinder {
    public AnalyticsEngine engine;

    public void handleEvent(AnalyticsEvent event, AppInfo appInfo) {
    }
}
