// Compile-only stand-in for AdMob's bundled ListenableFuture copy, reached by no job.
package concurrency;

import java.util.concurrent.Executor;

public interface PendingResult {
    void addListener(Runnable listener, Executor executor);
}
