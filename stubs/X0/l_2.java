// Compile-only stand-in for a Firebase Realtime Database internal, reached by no job: z holds the
// provider.
package X0;

public class l_2 {
    public Object z;
}
