// Compile-only stand-in for a TS extractor (AdMob's bundled ExoPlayer copy), reached by no job.
package tsextract;

import android.util.SparseArray;

public class TransportStreamParser {
    public SparseArray<Object> readers;
    public int pendingPmtCount;
}
