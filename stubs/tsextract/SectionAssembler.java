// Compile-only stand-in for a TS section reader (AdMob's bundled ExoPlayer copy), reached by no job.
package tsextract;

public class SectionAssembler {
    public SectionAssembler(Object reader) {
    }
}
