// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy, reached by no job.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface ZG {
    void b(int window, VG key, MG info, SG data);

    void g(int window, VG key, MG info, SG data);

    void p(int window, VG key, MG info, SG data);

    void o(int window, VG key, MG info, SG data, IOException error, boolean cancelled);

    void e(int window, VG key, SG data);
}
