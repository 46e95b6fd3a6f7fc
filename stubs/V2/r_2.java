// Compile-only stand-in for an AdMob internal (unserved SDK; com/google/android/gms/internal/ads/ll.java), reached by no job.
package V2;

import com.google.android.gms.internal.ads.Z6_2;

public final class r_2 {
    public static Holder d;

    public static class Holder {
        public FlagReader c;
    }

    public static class FlagReader {
        public Object a(Z6_2 flag) {
            return null;
        }
    }
}
