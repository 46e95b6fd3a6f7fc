// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

public class WorkerThread {
    public void post(Object task) {
    }

    public void checkOnThread() {
    }
}
