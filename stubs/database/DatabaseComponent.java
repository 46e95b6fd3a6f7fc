// Stand-in for Firebase Realtime Database's FirebaseDatabaseComponent (unserved SDK): one database
// instance per database URL.
package database;

import java.util.HashMap;
import java.util.Map;

import core.RepoInfo;

public class DatabaseComponent {
    private final Map<String, FirebaseDatabase> instances = new HashMap<>();

    public synchronized FirebaseDatabase getDatabase(RepoInfo repoInfo) {
        FirebaseDatabase database = instances.get(repoInfo.url);
        if (database == null) {
            database = new FirebaseDatabase(repoInfo);
            instances.put(repoInfo.url, database);
        }
        return database;
    }
}
