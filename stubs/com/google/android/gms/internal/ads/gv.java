// Compile-only stand-in for an AdMob internal, reached by no job.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public class gv {
    public static M4.b_2 q0(Object source, long timeout, TimeUnit unit, Object scheduler) {
        return null;
    }
}
