// Compile-only stand-in for an ExoPlayer internal that ExoPlayer keeps private (app/tasks/TaskRunnable.kt), reached by no job.
package player;

import android.view.Surface;

import com.google.android.exoplayer2.Timeline;

import java.util.List;

import media.MediaSourceHolder;

public class VideoPlayer {
    public MediaSourceHolder pendingMediaSource;
    public MessageHandler handler;
    public EventPort port;
    public int pendingOperations;
    public int discontinuityPosition;
    public boolean hasDiscontinuity;
    public int playbackState;
    public PlaybackMeta playbackInfo;
    public int maskingPeriodIndex;
    public long maskingWindowPositionMs;
    public List<Object> mediaSources;
    public Timeline.Period window;

    public void setVideoSurface(Surface surface) {
    }

    public void updatePlaybackInfo(PlaybackMeta info, int timelineChangeReason, int playbackState, boolean positionDiscontinuity, int discontinuityReason, long startPositionUs, int oldIndex, boolean repeatCurrent) {
    }

    public static class MessageHandler {
        public void send(int what, Object message) {
        }
    }

    public static class EventPort {
        public Object create() {
            return null;
        }

        public void post(Object ticket, int eventId, Object event) {
        }
    }
}
