// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy, reached by no job.
package com.google.android.gms.internal.ads;

public class ny {
    public ny(Object first, int min, int max, boolean flag, Object extra) {
    }
}
