// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

public class w_2 {
    public Constructor<?> a_4() throws ClassNotFoundException {
        return null;
    }
}
