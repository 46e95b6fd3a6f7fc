// Compile-only stand-in for a Google measurement internal, reached by no job.
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class d_2 {
    public String a;

    public d_2(String name, long timestamp, Map params) {
    }
}
