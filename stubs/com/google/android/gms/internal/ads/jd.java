// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

public class jd {
    public void a(n9 service) {
    }

    public void b(Exception error) {
    }
}
