// Compile-only stand-in for an AdMob internal (com.google.android.gms.internal.ads), reached by no job.
package com.google.android.gms.internal.ads;

public class m4_2 implements Runnable {
    public m4_2(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
