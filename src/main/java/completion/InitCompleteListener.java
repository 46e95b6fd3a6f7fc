package completion;

import mobileads.InitializationStatus;
import mobileads.OnInitializationCompleteListener;

/** The app's Mobile Ads initialisation listener: nothing to do once the SDK reports ready. */
public class InitCompleteListener implements OnInitializationCompleteListener {
    /**
     * The status is ignored; nothing here waits for initialisation to finish.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
