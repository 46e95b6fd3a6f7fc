// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package app.analytics;

import android.os.Bundle;

public class HostedComponent {
    public Object host;

    public Storage storage() {
        return null;
    }

    public static class Storage {
        public BundleSetting defaultParams;
    }

    public static class BundleSetting {
        public Bundle read() {
            return null;
        }
    }
}
