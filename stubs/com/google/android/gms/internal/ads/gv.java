// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

import concurrency.PendingResult;
import java.util.concurrent.Executor;

public class gv {
    public static PendingResult p0(PendingResult input, Object function, Executor executor) {
        return null;
    }

    public static PendingResult a0(PendingResult input, Class<?> exceptionType, Object fallback, Executor executor) {
        return null;
    }
}
