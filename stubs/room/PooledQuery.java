// Compile-only stand-in for Room's pooled query statement (WorkManager/Room internal, unserved), reached by no job.
package room;

public class PooledQuery {
    public static PooledQuery acquire(int argCount, String sql) {
        return null;
    }

    public void bindNull(int index) {
    }

    public void bindString(int index, String value) {
    }

    public void release() {
    }
}
