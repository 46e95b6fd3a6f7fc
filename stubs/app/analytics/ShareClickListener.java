// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import androidx.collection.ArrayMap;

public class ShareClickListener {
    public ArrayMap eesConfigs;
    public Cache eesCache;

    public static class Cache {
        public Object lookup(String appId) {
            return null;
        }
    }
}
