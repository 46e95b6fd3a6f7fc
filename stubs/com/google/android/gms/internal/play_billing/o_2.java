// Compile-only stand-in for a Play Billing internal, reached by no job.
package com.google.android.gms.internal.play_billing;

public class o_2 {
    public static void g(String tag, String message, Throwable error) {
    }
}
