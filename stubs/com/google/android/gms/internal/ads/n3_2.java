// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

public interface n3_2 {
    void d(To context);

    void b(sq reader, B_2 error, P2_2 generator);
}
