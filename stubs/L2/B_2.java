// Compile-only stand-in for an AdMob internal, reached by no job.
package L2;

public class B_2 {
    public int b;
    public Object c;
    public Object d;

    public Object d() {
        return null;
    }
}
