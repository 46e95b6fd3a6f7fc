// Compile-only stand-in for a Play Billing internal, reached by no job.
package app.billing;

public class BillingOutcome {
}
