// Compile-only stand-in for an AdMob internal result listener, reached by no job.
package callbacks;

public interface ResultListener {
}
