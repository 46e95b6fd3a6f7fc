// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import android.webkit.CookieManager;

public class ServerTask {
    public static CookieManager cookieManager() {
        return null;
    }
}
