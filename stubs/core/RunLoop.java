// Stand-in for Firebase Realtime Database's run loop (unserved SDK): one background thread on which
// the reads run.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RunLoop {
    static final RunLoop INSTANCE = new RunLoop();

    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseDatabaseWorker");
        thread.setDaemon(true);
        return thread;
    });
}
