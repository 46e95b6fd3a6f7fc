// Compile-only stand-in for a GMS Tasks internal, reached by no job.
package Q3;

public class o_2 {
    public boolean j() {
        return false;
    }

    public Object h() {
        return null;
    }

    public Object k(Object executor, Object continuation) {
        return null;
    }
}
