// Stand-in for the Mobile Ads SDK's AdLoadCallback (unserved SDK): b = onAdFailedToLoad, c = onAdLoaded.
package a3;

import O2.i;

public abstract class b_2 {
    public void b(i error) {
    }

    public void c(Object ad) {
    }
}
