// Stand-in for the Mobile Ads SDK's rewarded ad (unserved SDK): every load fails as no fill, so no ad
// is ever shown.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import O2.d_2;
import O2.i;
import O2.l_2;
import a3.b_2;

public abstract class vc {
    public final ContentCallbackHolder c = new ContentCallbackHolder();

    /** load: reports no fill to the callback on the main thread. */
    public static void a(Context context, String adUnitId, d_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(i.noFill()));
    }

    /** show */
    public abstract void b(Activity activity, l_2 rewardListener);
}
