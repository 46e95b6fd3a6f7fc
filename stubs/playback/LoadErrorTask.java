// Compile-only stand-in for a posted load error task (AdMob's bundled ExoPlayer copy), reached by no job.
package playback;

import java.io.IOException;

public class LoadErrorTask implements Runnable {
    public LoadErrorTask(Object listener, Object key, Object loadInfo, Object mediaLoadData, IOException error,
            boolean wasCanceled, int kind) {
    }

    @Override
    public void run() {
    }
}
