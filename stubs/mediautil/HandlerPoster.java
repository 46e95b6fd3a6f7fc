// Compile-only stand-in for a handler wrapper (AdMob's bundled ExoPlayer copy), reached by no job.
package mediautil;

public class HandlerPoster implements PostTarget {
    /**
     * Runs nothing and gives false; ExoPlayer's wrapper posts to its Handler.
     */
    public boolean post(Runnable task) {
        return false;
    }
}
