// Compile-only stand-in for a play-services-appset internal, reached by no job.
package M4;

public class a_2 implements Runnable {
    public a_2(Object owner, int kind, Object source) {
    }

    public void run() {
    }
}
