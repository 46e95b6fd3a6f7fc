// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package com.google.android.gms.internal.measurement;

public final class u3_2 {
    public static void a() {
    }
}
