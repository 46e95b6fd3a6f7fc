// Compile-only stand-in for a media source event listener (AdMob's bundled ExoPlayer copy), reached by no job.
package mediasource;

import com.google.android.gms.internal.ads.Z0_2;
import java.io.IOException;

public interface SourceEventListener {
    void onDataLoaded(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadInfo, Z0_2 mediaLoadData);

    void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadInfo, Z0_2 mediaLoadData);

    void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadInfo, Z0_2 mediaLoadData);

    void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadInfo, Z0_2 mediaLoadData,
            IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, Z0_2 mediaLoadData);
}
