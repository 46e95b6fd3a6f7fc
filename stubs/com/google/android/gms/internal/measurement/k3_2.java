// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package com.google.android.gms.internal.measurement;

public class k3_2 implements h3_2 {
    public static Flag a;

    public static class Flag {
        public Object a() {
            return null;
        }
    }
}
