// Compile-only stand-in for an AdMob internal, reached by no job.
package app.adsignals;

import android.util.Pair;
import java.util.HashMap;

public class SignalCache {
    public HashMap cached;
    public HashMap pending;

    public void deliver(CachedSignal signal, Pair request, boolean fromCache) {
    }
}
