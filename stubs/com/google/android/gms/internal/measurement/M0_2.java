// Compile-only stand-in for a Google measurement internal, reached by no job.
package com.google.android.gms.internal.measurement;

public class M0_2 {
    public int r() {
        return 0;
    }
}
