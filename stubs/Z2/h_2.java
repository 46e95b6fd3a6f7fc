// Compile-only stand-in for an AdMob internal, reached by no job.
package Z2;

public class h_2 {
    public static void d(String message) {
    }

    public static void g(String message, Throwable error) {
    }
}
