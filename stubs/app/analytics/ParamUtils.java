// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import android.os.Bundle;

public class ParamUtils {
    public Object normalize(Object value, String name) {
        return null;
    }

    public void putNormalized(Bundle bundle, String name, Object value) {
    }
}
