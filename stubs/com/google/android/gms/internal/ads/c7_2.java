// Compile-only stand-in for an AdMob internal (unserved SDK; com/google/android/gms/internal/ads/ll.java), reached by no job.
package com.google.android.gms.internal.ads;

public final class c7_2 {
    public static Z6_2 v8;
    public static Z6_2 Da;
}
