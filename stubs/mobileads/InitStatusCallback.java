// Stand-in for the Mobile Ads SDK's internal init listener (unserved SDK): hands the status to the
// manager.
package mobileads;

public class InitStatusCallback implements OnInitializationCompleteListener {
    private final MobileAdsManager manager;

    public InitStatusCallback(int kind, MobileAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        manager.onInitialized(status);
    }
}
