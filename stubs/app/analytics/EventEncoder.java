// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.e1_2;
import java.util.HashMap;

public class EventEncoder {
    public void setParamValue(e1_2 builder, Object value) {
    }

    public static HashMap bundleToMap(Bundle bundle, boolean includeLists) {
        return null;
    }

    public static AnalyticsEvent toEvent(d_2 event) {
        return null;
    }
}
