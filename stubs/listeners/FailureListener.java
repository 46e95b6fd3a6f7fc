// Stand-in for the Google Play services tasks.OnFailureListener that the app constructs as
// FailureListener(13) (unserved SDK): logs the failure.
package listeners;

import android.util.Log;

public class FailureListener {
    public FailureListener(int kind) {
    }

    public void onFailure(Exception error) {
        Log.e("FailureListener", String.valueOf(error));
    }
}
