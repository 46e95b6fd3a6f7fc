// Stand-in for the Mobile Ads SDK's internal executors (unserved SDK): each task runs on its own
// background thread.
package adlog;

import java.util.concurrent.Executor;

public class AdsExecutors {
    public static final Executor backgroundExecutor = AdsExecutors::startThread;
    public static final Executor auxiliaryExecutor = AdsExecutors::startThread;

    private static void startThread(Runnable task) {
        Thread thread = new Thread(task, "Ads");
        thread.setDaemon(true);
        thread.start();
    }
}
