// Compile-only stand-in for a Google measurement internal (com.google.android.gms.internal.measurement), reached by no job.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class c_2 {
    public d_2 b;
    public d_2 a;
    public ArrayList c;
}
