// Stand-in for OneSignal's SDK entry point (unserved SDK): init is accepted; nothing is sent.
package notifications;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public class OneSignalProvider {
    public static final Lazy<OneSignalProvider> lazyInstance = LazyKt.lazy(OneSignalProvider::new);

    public void initWithContext(Context context, String appId) {
    }
}
