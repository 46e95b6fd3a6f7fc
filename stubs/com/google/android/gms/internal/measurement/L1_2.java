// Compile-only stand-in for a Google measurement internal (com.google.android.gms.internal.measurement), reached by no job.
package com.google.android.gms.internal.measurement;

public class L1_2 {
    public static int k(Object value) {
        return 0;
    }
}
