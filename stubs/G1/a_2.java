// Compile-only stand-in for a datatransport internal, reached by no job.
package G1;

public class a_2 {
    public static Object e;
}
