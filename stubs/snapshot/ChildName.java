// Compile-only stand-in for a child key (Firebase Realtime Database internal, unserved SDK), reached by no job.
package snapshot;

public class ChildName {
}
