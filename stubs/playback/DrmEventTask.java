// Compile-only stand-in for a posted DRM event task (AdMob's bundled ExoPlayer copy), reached by no job.
package playback;

public class DrmEventTask implements Runnable {
    public DrmEventTask(Object listener, Object key, int kind) {
    }

    @Override
    public void run() {
    }
}
