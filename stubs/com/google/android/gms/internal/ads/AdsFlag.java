// Stand-in for a Mobile Ads SDK internal flag (unserved SDK): a flag with its default value.
package com.google.android.gms.internal.ads;

public class AdsFlag {
    private final boolean defaultValue;

    public AdsFlag(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return defaultValue;
    }
}
