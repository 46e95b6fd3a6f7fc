// Compile-only stand-in for a WorkManager internal, reached by no job.
package app.workutil;

import android.content.Context;

public class ComponentHelper {
    /**
     * Does nothing in this stub, unlike WorkManager's helper, which enables or disables the
     * component through PackageManager.
     */
    public static void setComponentEnabled(Context context, Class component, boolean enabled) {
    }
}
