// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

public class M2_2 {
    public M2_2(Object reader) {
    }
}
