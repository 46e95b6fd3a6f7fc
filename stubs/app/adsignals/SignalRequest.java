// Compile-only stand-in for an AdMob internal, reached by no job.
package app.adsignals;

import android.content.Context;
import android.webkit.WebView;

public class SignalRequest {
    public WebView webView;
    public Context context;
}
