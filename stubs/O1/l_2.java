// Compile-only stand-in for an AdMob internal, reached by no job.
package O1;

public class l_2 {
    public Object F;

    public void e(com.google.android.gms.internal.ads.fs item) {
    }
}
