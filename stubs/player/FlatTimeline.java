// Compile-only stand-in for an ExoPlayer internal that ExoPlayer keeps private (app/tasks/TaskRunnable.kt), reached by no job.
package player;

import com.google.android.exoplayer2.Timeline;

public class FlatTimeline {
    public Object[] periods;

    public boolean isEmpty() {
        return false;
    }

    public Timeline.Period getPeriodByUid(Object uid, Timeline.Period period) {
        return null;
    }
}
