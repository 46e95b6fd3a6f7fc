// Compile-only stand-in for a Google measurement internal, reached by no job.
package com.google.android.gms.internal.measurement;

public class b1_2 {
    public Object z;

    public void d() {
    }

    public void f(e1_2 param) {
    }

    public Object b() {
        return null;
    }
}
