// Compile-only stand-in for a GMS common internal, reached by no job.
package h1;

public class b_2 {
    public static String f(String first, String second, String third) {
        return null;
    }
}
