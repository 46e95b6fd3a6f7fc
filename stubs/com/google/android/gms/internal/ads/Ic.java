// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

public class Ic {
    public Ic e() {
        return null;
    }
    public void s(String key, com.google.android.gms.internal.measurement.o_2 value) {
    }
}
