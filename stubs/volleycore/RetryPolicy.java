// Compile-only stand-in for a retry policy, the type of HttpRequest.retryPolicy (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package volleycore;

public class RetryPolicy {
    public int retryCount;
    public int timeoutMs;
}
