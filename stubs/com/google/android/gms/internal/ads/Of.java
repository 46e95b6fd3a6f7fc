// Compile-only stand-in for an AdMob internal, reached by no job.
package com.google.android.gms.internal.ads;

import java.util.List;

public class Of {
    public rs F;
    public Of E;
    public Object C;
    public fs D;

    public List i() {
        return null;
    }

    public Object b(Object info, fs current, boolean flag, String first, String second, List items) {
        return null;
    }
}
