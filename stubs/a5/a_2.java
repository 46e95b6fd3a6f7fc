// Compile-only stand-in for a Firebase interop auth/App Check provider (unserved SDK), reached by no job.
package a5;

public class a_2 {
}
