// Compile-only stand-in for a Play Billing internal, reached by no job.
package app.billingflow;

public class PurchaseParams {
    public String token;
}
