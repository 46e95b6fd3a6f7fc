// Compile-only stand-in for a Play Billing internal, reached by no job.
package com.google.android.gms.internal.play_billing;

public class Q0_2 {
    public static D_2 s() {
        return null;
    }

    public static void p(Q0_2 message, L0_2 context) {
    }

    public static void r(Q0_2 message, E0_2 event) {
    }

    public static void q(Q0_2 message, B0_2 event) {
    }
}
