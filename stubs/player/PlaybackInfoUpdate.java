// Compile-only stand-in for an ExoPlayer internal that ExoPlayer keeps private (app/tasks/TaskRunnable.kt), reached by no job.
package player;

public class PlaybackInfoUpdate {
    public int operationCount;
    public boolean positionDiscontinuity;
    public int discontinuityPosition;
    public boolean hasPlaybackState;
    public int playbackState;
    public Object meta;
}
