// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

import concurrency.PendingResult;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class gv {
    public static PendingResult p0(PendingResult input, Object function, Executor executor) {
        return null;
    }

    public static PendingResult a0(PendingResult input, Class<?> exceptionType, Object fallback, Executor executor) {
        return null;
    }
    public static M4.b_2 q0(Object source, long timeout, TimeUnit unit, Object scheduler) {
        return null;
    }
}
