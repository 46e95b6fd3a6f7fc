// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class N2_2 {
    public SparseArray<Object> f;
}
