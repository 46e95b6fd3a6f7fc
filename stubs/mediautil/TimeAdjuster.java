// Compile-only stand-in for a timestamp adjuster (AdMob's bundled ExoPlayer copy), reached by no job.
package mediautil;

public class TimeAdjuster {
}
