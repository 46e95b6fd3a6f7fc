// Compile-only stand-in for a cache entry, the type of HttpRequest.cacheEntry (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package volleycore;

public class CacheEntry {
    public String b;
    public long d;
}
