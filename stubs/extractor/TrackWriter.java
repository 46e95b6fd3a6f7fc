// Compile-only stand-in for an ExoPlayer internal type (app/analytics/MultiTypeProvider.java), reached by no job.
package extractor;

public class TrackWriter {
}
