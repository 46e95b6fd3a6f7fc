// Compile-only stand-in for a load event info (AdMob's bundled ExoPlayer copy), reached by no job.
package mediasource;

public class LoadInfo {
}
