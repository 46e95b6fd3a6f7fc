// Compile-only stand-in for a Play Billing internal, reached by no job.
package app.billing;

public class BillingLog {
    public static Object entry(int reason, int operation, BillingOutcome outcome) {
        return null;
    }
}
