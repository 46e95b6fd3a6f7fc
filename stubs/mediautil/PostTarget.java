// Compile-only stand-in for a handler wrapper interface (AdMob's bundled ExoPlayer copy), reached by no job.
package mediautil;

public interface PostTarget {
}
