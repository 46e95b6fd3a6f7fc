// Compile-only stand-in for an assertion helper (Firebase Realtime Database internal, unserved SDK), reached by no job.
package dbutil;

public class Asserts {
    public static void check(String message, boolean condition) {
    }
}
