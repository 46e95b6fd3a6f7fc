// Compile-only stand-in for an AdMob internal (unserved SDK), reached by no job.
package com.google.android.gms.internal.ads;

public class qj {
    public Object A;
}
