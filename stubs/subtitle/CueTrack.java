// Compile-only stand-in for a subtitle track internal (AdMob's bundled ExoPlayer copy), reached by no job.
package subtitle;

import java.util.List;

public interface CueTrack {
    int indexOfTime(long time);

    int getTimestampCount();

    long getTimestamp(int index);

    List<TextCue> getCuesAt(long time);
}
