// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package com.google.android.gms.internal.measurement;

public class D3_2 implements E3_2 {
    public static Flag b;

    public static class Flag {
        public Object a() {
            return null;
        }
    }
}
