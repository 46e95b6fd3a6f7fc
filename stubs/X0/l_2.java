// Compile-only stand-in for a Firebase Realtime Database internal, reached by no job.
package X0;

public class l_2 {
}
