// Compile-only stand-in for Firebase's Deferred.DeferredHandler (unserved SDK), reached by no job:
// e = handle.
package E5;

public interface a_2 {
    void e(b_2 provider);
}
