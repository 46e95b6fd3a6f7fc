package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** A task's failure listener (kind 13, the splash's read of the API key): logs the failure. */
public class FailureListener implements OnFailureListener {
    /**
     * The kind is not kept; every failure is logged the same way.
     */
    public FailureListener(int kind) {
    }

    @Override
    public void onFailure(Exception error) {
        // String.valueOf turns a null error into "null" instead of throwing.
        Log.e("FailureListener", String.valueOf(error));
    }
}
