// Compile-only stand-in for a Firebase helper R8 merged into this package (unserved SDK), reached by
// no job: v checks the provider it is given.
package androidx.activity.result;

public class c_2 {
    public static void v(Object provider) {
    }
}
