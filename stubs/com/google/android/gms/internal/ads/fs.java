// Compile-only stand-in for an AdMob internal, reached by no job.
package com.google.android.gms.internal.ads;

public class fs {
}
