// Compile-only stand-in for a Google measurement internal, reached by no job.
package com.google.android.gms.internal.measurement;

public class c1_2 {
    public static b1_2 E() {
        return null;
    }

    public static void B(long value, c1_2 message) {
    }

    public byte[] c() {
        return null;
    }
}
