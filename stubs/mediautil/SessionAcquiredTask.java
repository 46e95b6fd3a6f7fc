// Compile-only stand-in for a posted DRM event task (AdMob's bundled ExoPlayer copy), reached by no job.
package mediautil;

public class SessionAcquiredTask implements Runnable {
    public SessionAcquiredTask(Object listener, Object key, int state, int kind) {
    }

    @Override
    public void run() {
    }
}
