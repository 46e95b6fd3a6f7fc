// Compile-only stand-in for a posted load event task (AdMob's bundled ExoPlayer copy), reached by no job.
package playback;

public class LoadEventTask implements Runnable {
    public LoadEventTask(Object listener, Object key, Object loadInfo, Object mediaLoadData, int kind) {
    }

    @Override
    public void run() {
    }
}
