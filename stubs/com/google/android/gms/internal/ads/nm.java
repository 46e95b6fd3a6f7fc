// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

public class nm {
    public Listener B;

    public static class Listener {
        public void b(String url) {
        }
    }
}
