// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

public class ge implements Hu {
    public ge(Pt source, int length, Hu upstream) {
    }
}
