// Compile-only stand-in for an AdMob internal (unserved SDK; app/analytics/MultiTypeProvider.java), reached by no job.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Ti;

public abstract class AdOverlayInfoParcel implements Parcelable {
    public int I;
    public Object A;
    public adclient.ClickCallback z;
    public Ti S;
    public ActivitySource B;
    public overlay.LaunchIntentInfo y;
    public String G;
    public VersionInfo K;

    public static class ActivitySource {
        public Activity e() {
            return null;
        }
    }

    public static class VersionInfo {
        public boolean B;
    }
}
