// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy, reached by no job.
package com.google.android.gms.internal.ads;

public class SE {
    public SE(Object owner, Object pair, Object info, Object data, int kind) {
    }
}
