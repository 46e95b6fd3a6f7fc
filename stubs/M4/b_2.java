// Compile-only stand-in for an AdMob internal, reached by no job.
package M4;

public class b_2 {
    public void g(Object listener, Object executor) {
    }
}
