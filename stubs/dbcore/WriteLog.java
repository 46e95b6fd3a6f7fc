// Compile-only stand-in for a write tree reference (Firebase Realtime Database internal, unserved SDK), reached by no job.
package dbcore;

public class WriteLog {
    public WriteSet writes;
}
