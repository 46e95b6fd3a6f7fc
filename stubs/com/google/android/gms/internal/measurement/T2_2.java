// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package com.google.android.gms.internal.measurement;

public class T2_2 implements U2_2 {
    public static Flag L;

    public static class Flag {
        public Object a() {
            return null;
        }
    }
}
