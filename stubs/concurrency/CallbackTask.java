// Compile-only stand-in for CallbackWithHandler's success runnable (androidx.core keeps it package-private), reached by no job.
package concurrency;

public class CallbackTask implements Runnable {
    public CallbackTask(Object callback, int kind, Object value) {
    }

    @Override
    public void run() {
    }
}
