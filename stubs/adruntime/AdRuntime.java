// Compile-only stand-in for an AdMob internal (unserved SDK; app/analytics/MultiTypeProvider.java), reached by no job.
package adruntime;

import adutil.ActivityHelper;
import app.analytics.ServerTask;

public class AdRuntime {
    public static AdRuntime instance;
    public ServerTask overlayLauncher;
    public ActivityHelper activityHelper;
}
