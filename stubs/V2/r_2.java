// Compile-only stand-in for an AdMob internal (unserved SDK; ads/ll.java, app/shared/TaskDispatcher.java), reached by no job.
package V2;

public final class r_2 {
    public static r_2 d;
    public r_2 c;

    public Object a(Object flag) {
        return null;
    }
}
