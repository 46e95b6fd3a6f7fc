// Compile-only stand-in for a TS program map reader (AdMob's bundled ExoPlayer copy), reached by no job.
package pmt;

import tsextract.TransportStreamParser;

public class ProgramMapReader {
    public ProgramMapReader(TransportStreamParser parser, int pid) {
    }
}
