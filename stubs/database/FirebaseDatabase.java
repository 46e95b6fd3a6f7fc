// Stand-in for Firebase Realtime Database's FirebaseDatabase (unserved SDK): only the members the app
// calls.
package database;

import core.DatabaseConfig;
import core.Repo;
import core.RepoInfo;

public class FirebaseDatabase {
    public final RepoInfo repoInfo;
    public final DatabaseConfig config = new DatabaseConfig();
    public Repo repo;

    public FirebaseDatabase(RepoInfo repoInfo) {
        this.repoInfo = repoInfo;
    }
}
