// Compile-only stand-in for an AdMob internal, reached by no job.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class xb {
    public xb(Context context, app.adconfig.AdConfig config) {
    }

    public void b(app.adquery.QueryCallback callback) {
    }
}
