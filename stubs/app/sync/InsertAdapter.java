// Compile-only stand-in for a Room insertion adapter of WorkManager's DAOs, merged by R8 into app.sync (WorkManager/Room internal, unserved), reached by no job.
package app.sync;

import androidx.work.impl.WorkDatabase;

public class InsertAdapter {
    public InsertAdapter(WorkDatabase database, int kind) {
    }
}
