// Compile-only stand-in for Firebase's inject.Provider (unserved SDK), reached by no job.
package E5;

public interface b_2 {
    Object get();
}
