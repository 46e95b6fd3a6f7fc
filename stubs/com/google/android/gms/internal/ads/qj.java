// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

public class qj {
    public Object z;
    public Object A;

    public qj(Object z, int kind, Object a) {
    }

    public qj(int kind, Object z, Object a, boolean flag) {
    }
}
