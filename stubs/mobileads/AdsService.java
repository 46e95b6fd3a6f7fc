// Stand-in for the Mobile Ads SDK's client service (unserved SDK): initialising reports a completed
// status to the init listener; no adapter is loaded and nothing is sent.
package mobileads;

import com.google.android.gms.internal.ads.AdapterCreator;

public class AdsService {
    private OnInitializationCompleteListener initListener;

    public void setInitListener(OnInitializationCompleteListener listener) {
        this.initListener = listener;
    }

    public void setAdapterCreator(AdapterCreator creator) {
    }

    public void initialize() {
        if (initListener != null) {
            initListener.onInitializationComplete(new InitializationStatus());
        }
    }
}
