// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package app.analytics;

public class FilterResult {
    public Boolean primaryMatch;
    public Boolean secondaryMatch;
    public Long timestamp;
    public Long sequenceTimestamp;

    public int getFilterId() {
        return 0;
    }

    public boolean shouldClear() {
        return false;
    }

    public boolean shouldClearOnDedup() {
        return false;
    }
}
