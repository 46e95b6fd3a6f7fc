// Compile-only stand-in for a TS section payload reader interface (AdMob's bundled ExoPlayer copy), reached by no job.
package tsextract;

import com.google.android.gms.internal.ads.P2_2;
import extractorout.OutputSink;
import mediautil.ByteReader;
import mediautil.TimeAdjuster;

public interface SectionConsumer {
    void parsePat(ByteReader context);

    void onSampleData(TimeAdjuster adjuster, OutputSink output, P2_2 generator);
}
