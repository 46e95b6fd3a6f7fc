// Compile-only stand-in for a RevenueCat internal, reached by no job.
package com.revenuecat.purchases.google.usecase;

public class a_2 {
    public void d(app.billing.BillingOutcome outcome, String purchaseToken) {
    }
}
