// Compile-only stand-in for an assertions helper (AdMob's bundled ExoPlayer copy), reached by no job.
package mediautil;

public class Checks {
    /**
     * Never throws here, unlike ExoPlayer's checkArgument, which throws IllegalArgumentException
     * on false.
     */
    public static void checkArgument(boolean condition) {
    }
}
