// Compile-only stand-in for a media source list (AdMob's bundled ExoPlayer copy), reached by no job.
package playback;

public class SourceList {
    public Object handler;
}
