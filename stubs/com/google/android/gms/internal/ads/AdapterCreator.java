// Stand-in for the Mobile Ads SDK's mediation adapter creator (unserved SDK): no adapter is created.
package com.google.android.gms.internal.ads;

public class AdapterCreator {
}
