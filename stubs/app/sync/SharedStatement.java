// Compile-only stand-in for a Room shared statement of WorkManager's DAOs, merged by R8 into app.sync (WorkManager/Room internal, unserved), reached by no job.
package app.sync;

import androidx.work.impl.WorkDatabase;

public class SharedStatement {
    public SharedStatement(WorkDatabase database, int kind) {
    }
}
