// Compile-only stand-in for an ExoPlayer internal that ExoPlayer keeps private (app/tasks/TaskRunnable.kt), reached by no job.
package player;

public class PlaybackMeta {
    public FlatTimeline timeline;
    public Period period;
    public long windowIndex;
    public long positionUs;

    public static class Period {
        public boolean isAd;
        public Object id;
    }
}
