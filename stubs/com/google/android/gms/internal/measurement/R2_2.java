// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class R2_2 {
    public static Supplier<Object> z;
}
