// Compile-only stand-in for a request (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package volleycore;

public class HttpRequest {
    public CacheEntry cacheEntry;
    public RetryPolicy retryPolicy;
    public String url;

    public void addMarker(String marker) {
    }
}
