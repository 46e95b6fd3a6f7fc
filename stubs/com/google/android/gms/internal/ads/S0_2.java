// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy, reached by no job.
package com.google.android.gms.internal.ads;

public class S0_2 {
    public int y;
    public int z;
    public Object A;

    public S0_2(int kind) {
    }
}
