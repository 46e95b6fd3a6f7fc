// Compile-only stand-in for a Firebase Messaging internal, reached by no job.
package o3;

public class b_2 {
    public static Object z;
}
