// Stand-in for the Mobile Ads SDK's OnUserEarnedRewardListener (unserved SDK): c = onUserEarnedReward.
package O2;

import com.google.android.gms.internal.ads.S9;

public interface l_2 {
    void c(S9 reward);
}
