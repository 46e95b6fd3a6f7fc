// Stand-in for the Mobile Ads SDK's InterstitialAd (unserved SDK): every load fails as no fill, so no
// ad is ever shown.
package a3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import O2.d_2;
import O2.i;
import O2.r_2;

public abstract class a_2 {
    /** load: reports no fill to the callback on the main thread. */
    public static void a(Context context, String adUnitId, d_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(i.noFill()));
    }

    /** setFullScreenContentCallback */
    public abstract void b(r_2 callback);

    /** show */
    public abstract void c(Activity activity);
}
