// Compile-only stand-in for a Google measurement internal, reached by no job.
package com.google.android.gms.internal.measurement;

public class w_2 {
    public c_2 c;

    public boolean b(d_2 event) throws K {
        return false;
    }
}
