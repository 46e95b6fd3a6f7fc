// Compile-only stand-in for a media source holder (AdMob's bundled ExoPlayer copy), reached by no job.
package playback;

import java.util.List;

public class SourceHolder {
    public List<Object> periods;
    public Object uid;
    public int windowOffset;
}
