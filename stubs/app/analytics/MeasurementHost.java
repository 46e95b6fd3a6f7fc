// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package app.analytics;

public class MeasurementHost {
    public FlagConfig config;

    public ServiceClient serviceClient() {
        return null;
    }

    public Identity identity() {
        return null;
    }

    public static class Identity {
        public String getAppId() {
            return null;
        }
    }
}
