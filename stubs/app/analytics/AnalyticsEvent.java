// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

public class AnalyticsEvent {
    public String name;
    public EventParams params;
    public String origin;
    public long timestamp;

    public AnalyticsEvent(String name, EventParams params, String origin, long timestamp) {
    }
}
