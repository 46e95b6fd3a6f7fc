// Compile-only stand-in for an AdMob internal (unserved SDK; com/google/android/gms/internal/ads/ll.java), reached by no job.
package com.google.android.gms.internal.ads;

public class xs {
    public Adapter a;

    public void a() throws qs {
    }

    public static class Adapter {
        public Ua m() {
            return null;
        }

        public Ua p() {
            return null;
        }
    }
}
