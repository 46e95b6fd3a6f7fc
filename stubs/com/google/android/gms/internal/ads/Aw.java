// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy, reached by no job.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Aw implements Hu {
    public Aw(Context context, ny options) {
    }
}
