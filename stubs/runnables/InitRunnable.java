// Stand-in for the Mobile Ads SDK's initialisation runnable (unserved SDK).
package runnables;

import android.content.Context;

import mobileads.MobileAdsManager;

public class InitRunnable implements Runnable {
    private final MobileAdsManager manager;
    private final Context context;

    public InitRunnable(MobileAdsManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
