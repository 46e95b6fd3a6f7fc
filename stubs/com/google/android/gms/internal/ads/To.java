// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

public class To {
    public int v() {
        return 0;
    }

    public void j(int count) {
    }

    public int n() {
        return 0;
    }

    public void e(byte[] buffer, int offset, int length) {
    }
}
