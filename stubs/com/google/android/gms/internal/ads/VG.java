// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy, reached by no job.
package com.google.android.gms.internal.ads;

public class VG {
    public Object d;
    public Object a;

    public VG a(Object uid) {
        return null;
    }
}
