// Stand-in for the Mobile Ads SDK's FullScreenContentCallback under the name the app uses (unserved
// SDK): onDismissed = onAdDismissedFullScreenContent.
package ads;

import O2.r_2;

public abstract class AdDismissCallback extends r_2 {
    public void onDismissed() {
    }

    @Override
    public void a() {
        onDismissed();
    }
}
