// Compile-only stand-in for an extractor output (AdMob's bundled ExoPlayer copy), reached by no job.
package extractorout;

public class OutputSink {
}
