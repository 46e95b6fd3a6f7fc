// Stand-in for the Mobile Ads SDK's InterstitialAd under the name the app uses (unserved SDK): load
// fails as no fill.
package interstitial;

import android.content.Context;

import a3.a_2;
import a3.b_2;
import admob.AdCallback;

public abstract class InterstitialAdManager extends a_2 {
    public static void load(Context context, String adUnitId, AdCallback request, b_2 callback) {
        a(context, adUnitId, request, callback);
    }
}
