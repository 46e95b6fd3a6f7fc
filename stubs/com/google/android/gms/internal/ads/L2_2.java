// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

import mediautil.AdErrorInfo;

public interface L2_2 {
    void k(o3_2 error);

    void onLoadFailed(AdErrorInfo error);
}
