// Compile-only stand-in for an AdMob internal, reached by no job.
package V2;

public class r_2 {
    public static r_2 d;
    public r_2 c;

    public Object a(Object flag) {
        return null;
    }
}
