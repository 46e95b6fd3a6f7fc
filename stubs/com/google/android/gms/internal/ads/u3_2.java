// Compile-only stand-in for an AdMob internal, reached by no job.
package com.google.android.gms.internal.ads;

public interface u3_2 {
    M4.b_2 a_7();
}
