// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

import android.view.View;
import java.util.Map;
import org.json.JSONObject;

public class ek {
    public JSONObject q() {
        return null;
    }

    public Map<String, Object> p() {
        return null;
    }

    public void onClick(View view) {
    }

    public JSONObject o() {
        return null;
    }

    public boolean onTouch(View view, android.view.MotionEvent event) {
        return false;
    }
}
