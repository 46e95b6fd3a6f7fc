// Stand-in for the Mobile Ads SDK's holder of a rewarded ad's FullScreenContentCallback (unserved SDK).
package com.google.android.gms.internal.ads;

import O2.r_2;

public class ContentCallbackHolder {
    public r_2 y;
}
