// Stand-in for the Mobile Ads SDK's MobileAdsSettingManager (unserved SDK): initialisation completes at
// once and reports its status to the registered listeners on the main thread.
package mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class MobileAdsManager {
    private static MobileAdsManager instance;

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public AdsService service;
    private InitializationStatus status;

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = new AdsService();
        }
    }

    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public void initializeOnCallingThread(Context context) {
        service.initialize();
    }

    /** Called by the service's init listener: marks the SDK initialised and tells every waiting listener. */
    void onInitialized(InitializationStatus initStatus) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            status = initStatus;
            isInitializing = false;
            isInitialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        Handler mainThread = new Handler(Looper.getMainLooper());
        for (OnInitializationCompleteListener listener : waiting) {
            mainThread.post(() -> listener.onInitializationComplete(initStatus));
        }
    }
}
