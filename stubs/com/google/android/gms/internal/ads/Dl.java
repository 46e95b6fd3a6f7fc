// Compile-only stand-in for an AdMob internal, reached by no job.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class Dl {
    public HashMap a;

    public void a(Map params, boolean flag) {
    }
}
