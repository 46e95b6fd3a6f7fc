// Stand-in for Google Play services' tasks.TaskExecutors (unserved SDK): MAIN_THREAD posts to the main
// looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor MAIN_THREAD = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
