// Compile-only stand-in for an AdMob internal, reached by no job.
package app.adsignals;

public class CachedSignal {
    public long expiresAt;
}
