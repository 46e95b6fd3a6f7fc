// Compile-only stand-in for an AdMob internal, reached by no job.
package com.google.android.gms.internal.ads;

public class Zm {
    public boolean z;
    public Object y;
    public Object E;
    public Object G;

    public void b() {
    }
}
