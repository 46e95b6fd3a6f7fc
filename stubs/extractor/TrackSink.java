// Compile-only stand-in for a library interface merged into app/analytics/MultiTypeProvider.java, reached by no job.
package extractor;

public interface TrackSink {
    void reset();

    void attach(SeekPoints seekPoints);

    TrackWriter createSession(int id, int type);
}
