// Compile-only stand-in for a Firebase Messaging internal, reached by no job.
package o3;

public class l_2 {
    public static Object y;
}
