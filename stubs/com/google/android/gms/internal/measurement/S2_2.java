// Compile-only stand-in for a Google measurement internal (com.google.android.gms.internal.measurement), reached by no job.
package com.google.android.gms.internal.measurement;

public class S2_2 {
    public S2_2(c_2 event) {
    }
}
