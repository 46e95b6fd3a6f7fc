// Compile-only stand-in for a Play Billing internal, reached by no job.
package I8;

public class g_2 {
    public Object z;
    public boolean y;

    public void s(com.google.android.gms.internal.play_billing.Q0_2 message) {
    }
}
