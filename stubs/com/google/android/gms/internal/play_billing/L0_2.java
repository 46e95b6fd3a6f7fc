// Compile-only stand-in for a Play Billing internal, reached by no job.
package com.google.android.gms.internal.play_billing;

public interface L0_2 {
    Object n(int method);

    boolean m();

    static void q(L0_2 message, int value) {
    }
}
