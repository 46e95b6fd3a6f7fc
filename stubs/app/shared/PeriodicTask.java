// Compile-only stand-in for a play-services-appset internal, reached by no job.
package app.shared;

public class PeriodicTask implements Runnable {
    public PeriodicTask(int kind, Object owner) {
    }

    public void run() {
    }
}
