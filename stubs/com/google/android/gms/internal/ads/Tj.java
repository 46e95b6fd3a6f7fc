// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

public class Tj {
    public static Keys N;

    public static class Keys {
        public int B;

        public Object get(int index) {
            return null;
        }
    }
}
