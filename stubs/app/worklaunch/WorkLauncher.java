// Compile-only stand-in for a WorkManager internal, reached by no job.
package app.worklaunch;

public class WorkLauncher {
    public Processor processor;

    public static class Processor {
        public void startWork(StartToken token, app.workextras.RuntimeExtras extras) {
        }
    }
}
