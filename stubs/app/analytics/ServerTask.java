// Compile-only stand-in for an AdMob internal (unserved SDK; app/analytics/MultiTypeProvider.java), reached by no job.
package app.analytics;

import android.content.Context;
import android.webkit.CookieManager;
import overlay.LaunchHandler;
import overlay.LaunchIntentInfo;

public class ServerTask {
    public static void launch(Context context, LaunchIntentInfo info, String url, LaunchHandler handler) {
    }
    public static CookieManager cookieManager() {
        return null;
    }
}
