// Compile-only stand-in for a GMS common internal, reached by no job.
package s3;

public class C_2 {
    public static void i(Object value) {
    }
}
