// Compile-only stand-in for an AdMob internal, reached by no job.
package com.google.android.gms.internal.ads;

public class vo {
    public void c(Go result, fs item) {
    }

    public fs a() {
        return null;
    }

    public void b(fs item) {
    }
}
