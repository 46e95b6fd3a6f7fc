// Stand-in for the Mobile Ads SDK's flag store (unserved SDK): every flag has its default value.
package mobileads;

import com.google.android.gms.internal.ads.AdsFlag;

public class ClientFlags {
    public boolean get(AdsFlag flag) {
        return flag.get();
    }
}
