// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy, reached by no job.
package com.google.android.gms.internal.ads;

public class k_2 {
    public k_2(Object owner, Object pair, Object data, int kind) {
    }
}
