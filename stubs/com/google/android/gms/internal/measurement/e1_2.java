// Compile-only stand-in for a Google measurement internal, reached by no job.
package com.google.android.gms.internal.measurement;

public class e1_2 {
    public void g(String name) {
    }
}
