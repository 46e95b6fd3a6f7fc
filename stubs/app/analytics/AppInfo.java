// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package app.analytics;

public class AppInfo {
    public String appId;
    public String gmpAppId;
}
