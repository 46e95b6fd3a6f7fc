// Compile-only stand-in for a Google measurement internal (com.google.android.gms.internal.measurement), reached by no job.
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class d_2 {
    @Override
    public Object clone() {
        return null;
    }
    public String a;
    public d_2(String name, long timestamp, Map params) {
    }
}
