// Stand-in for the Mobile Ads SDK's initialisation flags (unserved SDK): both off, so initialisation
// runs on the calling thread.
package com.google.android.gms.internal.ads;

public class AdsInitFlags {
    public static final AdsFlag primaryInit = new AdsFlag(false);
    public static final AdsFlag secondaryInit = new AdsFlag(false);
}
