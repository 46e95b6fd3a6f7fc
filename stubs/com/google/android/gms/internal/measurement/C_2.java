// Compile-only stand-in for a Google measurement internal, reached by no job.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.Ic;

public interface C_2 {
    Ic n(o_2 value);
}
