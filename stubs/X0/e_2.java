// Compile-only stand-in for a Firebase Realtime Database token provider (unserved SDK), reached by
// no job: A holds the provider.
package X0;

public class e_2 {
    public Object A;
}
