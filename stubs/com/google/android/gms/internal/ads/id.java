// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class id {
    public static Executor e;
    public static Object f;
}
