// Compile-only stand-in for a Google measurement internal (com.google.android.gms.internal.measurement), reached by no job.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.Ic;
import java.util.List;

public class p_2 {
    public Object a(Ic ic, List<?> args) {
        return null;
    }
}
