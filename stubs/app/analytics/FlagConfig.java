// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package app.analytics;

public class FlagConfig {
    public boolean isEnabled(String appId, ConfigFlag flag) {
        return false;
    }

    public int getInt(String appId, ConfigFlag flag) {
        return 0;
    }

    public long getLong(String appId, ConfigFlag flag) {
        return 0L;
    }

    public double getDouble(String appId, ConfigFlag flag) {
        return 0.0;
    }
}
