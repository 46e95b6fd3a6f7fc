// Compile-only stand-in for a Play Billing internal, reached by no job.
package com.google.android.gms.internal.play_billing;

public class B0_2 {
}
