// Compile-only stand-in for a Firebase Realtime Database internal, reached by no job.
package t5;

public class d_2 {
}
