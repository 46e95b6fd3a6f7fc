// Compile-only stand-in for a Google measurement internal, reached by no job.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class c_2 {
    public d_2 a;
    public d_2 b;
    public ArrayList c;
}
