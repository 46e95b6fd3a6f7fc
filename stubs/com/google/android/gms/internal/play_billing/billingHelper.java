// Stand-in for Play Billing's internal start-up helper (unserved SDK): nothing to set up, no billing
// service is bound.
package com.google.android.gms.internal.play_billing;

public class billingHelper {
    public static void ensureInitialized() {
    }
}
