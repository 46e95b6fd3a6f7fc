// Compile-only stand-in for FirebaseApp as Firebase Database internals see it (unserved SDK), reached by no job.
package common;

import android.content.Context;

public class AppInstance {
    public Context appContext;

    public void ensureActive() {
    }
}
