// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package com.google.android.gms.internal.measurement;

public interface U2_2 {
}
