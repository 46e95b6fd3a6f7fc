// Compile-only stand-in for a Google measurement internal, reached by no job.
package com.google.android.gms.internal.measurement;

public class f1_2 {
    public static e1_2 F() {
        return null;
    }
}
