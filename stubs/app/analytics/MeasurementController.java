// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package app.analytics;

public class MeasurementController extends HostedComponent {
    public DelayedTask consentRefresh;

    public Logger logger() {
        return null;
    }

    public static class Logger {
        public Channel debug;
    }

    public static class Channel {
        public void log(String message) {
        }
    }
}
