// Compile-only stand-in for WorkManager's WorkDatabase (WorkManager/Room internal, unserved), reached by no job.
package androidx.work.impl;

import android.database.Cursor;
import room.PooledQuery;

public class WorkDatabase {
    public void b() {
    }

    public Cursor n(PooledQuery query, android.os.CancellationSignal signal) {
        return null;
    }
}
