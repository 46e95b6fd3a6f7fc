// Compile-only stand-in for a DRM session event listener (AdMob's bundled ExoPlayer copy), reached by no job.
package drm;

import mediasource.PeriodId;

public interface DrmEventListener {
    void onCountChanged(int windowIndex, PeriodId mediaPeriodId, int state);

    void onEventNotified(int windowIndex, PeriodId mediaPeriodId);

    void onLoadException(int windowIndex, PeriodId mediaPeriodId, Exception error);

    void onLoadStarted(int windowIndex, PeriodId mediaPeriodId);

    void onUpstreamStarted(int windowIndex, PeriodId mediaPeriodId);

    void onDownstreamFailed(int windowIndex, PeriodId mediaPeriodId);
}
