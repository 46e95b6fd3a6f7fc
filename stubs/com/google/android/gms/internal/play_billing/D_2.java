// Compile-only stand-in for a Play Billing internal, reached by no job.
package com.google.android.gms.internal.play_billing;

public class D_2 {
    public Object y;
    public L0_2 z;

    public void c() {
    }

    public void d() {
    }

    public Object a() {
        return null;
    }

    public static void e(Object target, Object source) {
    }
}
