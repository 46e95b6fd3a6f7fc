// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import android.database.sqlite.SQLiteDatabase;

public class EventDatabase {
    public Object analyticsHost;

    public void checkThread() {
    }

    public void checkSetUp() {
    }

    public EventEncoder paramEncoder() {
        return null;
    }

    public DialogActionListener databaseLogger() {
        return null;
    }

    public SQLiteDatabase writableDatabase() {
        return null;
    }
}
