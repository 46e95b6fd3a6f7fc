// Compile-only stand-in for a WorkManager internal, reached by no job.
package androidx.work.impl.background.systemalarm;

public class ConstraintProxyUpdateReceiver {
    public static String a;
}
