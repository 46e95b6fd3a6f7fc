// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import org.json.JSONObject;

public interface Y7 {
    JSONObject f();

    void h();

    JSONObject a();

    void x(MotionEvent motionEvent);
}
