// Compile-only stand-in for a media period id (AdMob's bundled ExoPlayer copy), reached by no job.
package mediasource;

public class PeriodId {
    public long sequenceNumber;
    public Object periodUid;

    public PeriodId withPeriodUid(Object periodUid) {
        return null;
    }
}
