// Compile-only stand-in for a player implementation (AdMob's bundled ExoPlayer copy), reached by no job.
package playback;

public class PlayerImpl {
    public static int instanceCount;
}
