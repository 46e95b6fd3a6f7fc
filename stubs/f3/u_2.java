// Compile-only stand-in for a Firebase Realtime Database internal, reached by no job.
package f3;

public class u_2 implements Runnable {
    public u_2(int kind, Object owner, Object message, boolean flag) {
    }

    public void run() {
    }
}
