// Compile-only stand-in for an AdMob internal, reached by no job.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface D9 {
    void a(String message, Map params);
}
