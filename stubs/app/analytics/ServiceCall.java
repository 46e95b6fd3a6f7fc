// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package app.analytics;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceCall implements Runnable {
    public ServiceCall(ServiceClient client, AtomicReference result, AppInfo appInfo, Bundle bundle, int kind) {
    }

    @Override
    public void run() {
    }
}
