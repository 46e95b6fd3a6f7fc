// Compile-only stand-in for a database path (Firebase Realtime Database internal, unserved SDK), reached by no job.
package dbcore;

import snapshot.ChildName;

public class DbPath {
    public DbPath(ChildName name) {
    }

    public DbPath append(DbPath path) {
        return null;
    }

    public DbPath child(ChildName name) {
        return null;
    }
}
