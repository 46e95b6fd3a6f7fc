// Compile-only stand-in for CallbackWithHandler's failure runnable (androidx.core keeps it package-private), reached by no job.
package fontrequest;

public class FailureNotifier implements Runnable {
    public FailureNotifier(Object callback, int code, int kind) {
    }

    @Override
    public void run() {
    }
}
