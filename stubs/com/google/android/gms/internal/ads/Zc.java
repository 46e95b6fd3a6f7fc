// Compile-only stand-in for a Firebase Realtime Database internal, reached by no job.
package com.google.android.gms.internal.ads;

public class Zc {
    public Object i;
}
