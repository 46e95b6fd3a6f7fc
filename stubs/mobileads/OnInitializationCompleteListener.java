// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener (unserved SDK).
package mobileads;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
