// Compile-only stand-in for an AdMob internal, reached by no job.
package androidx.fragment.app;

import android.content.Context;

public class t_2 {
    public static void b(Context context, app.adcallback.AdCallback callback, app.adquery.QueryCallback query) {
    }
}
