// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import android.os.Bundle;

public class EventParams {
    public Bundle bundle;

    public EventParams(Bundle bundle) {
    }

    public Bundle toBundle() {
        return null;
    }
}
