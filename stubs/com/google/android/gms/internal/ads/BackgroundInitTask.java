// Stand-in for the Mobile Ads SDK's background initialisation task (unserved SDK).
package com.google.android.gms.internal.ads;

import android.content.Context;

import mobileads.MobileAdsManager;

public class BackgroundInitTask implements Runnable {
    private final MobileAdsManager manager;
    private final Context context;

    public BackgroundInitTask(MobileAdsManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
