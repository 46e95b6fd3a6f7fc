// Compile-only stand-in for a posted media event task (AdMob's bundled ExoPlayer copy), reached by no job.
package eventtasks;

public class PairedEventTask implements Runnable {
    public PairedEventTask(Object listener, Object key, Object payload, int kind) {
    }

    @Override
    public void run() {
    }
}
