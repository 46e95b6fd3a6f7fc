// Compile-only stand-in for a DRM session event listener (AdMob's bundled ExoPlayer copy), reached by no job.
package drm;

import mediasource.PeriodId;

public interface DrmEventListener {
    default void onCountChanged(int windowIndex, PeriodId mediaPeriodId, int state) {}

    default void onEventNotified(int windowIndex, PeriodId mediaPeriodId) {}

    default void onLoadException(int windowIndex, PeriodId mediaPeriodId, Exception error) {}

    default void onLoadStarted(int windowIndex, PeriodId mediaPeriodId) {}

    default void onUpstreamStarted(int windowIndex, PeriodId mediaPeriodId) {}

    default void onDownstreamFailed(int windowIndex, PeriodId mediaPeriodId) {}
}
