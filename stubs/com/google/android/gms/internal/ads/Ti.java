// Compile-only stand-in for an AdMob internal (unserved SDK; app/analytics/MultiTypeProvider.java), reached by no job.
package com.google.android.gms.internal.ads;

public class Ti {
    public void s0() {
    }
}
