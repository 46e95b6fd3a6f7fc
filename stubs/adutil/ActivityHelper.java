// Compile-only stand-in for an AdMob internal (unserved SDK; app/analytics/MultiTypeProvider.java), reached by no job.
package adutil;

import android.content.Context;
import android.content.Intent;

public class ActivityHelper {
    public static void startActivity(Context context, Intent intent) {
    }
}
