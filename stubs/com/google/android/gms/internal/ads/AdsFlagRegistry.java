// Stand-in for the Mobile Ads SDK's flag registry (unserved SDK): only the members the app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdsFlagRegistry {
    public static final AdsFlag backgroundInitFlag = new AdsFlag(false);

    public static void initialize(Context context) {
    }
}
