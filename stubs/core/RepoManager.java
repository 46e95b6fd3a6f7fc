// Stand-in for Firebase Realtime Database's core.RepoManager (unserved SDK).
package core;

public class RepoManager {
    public static Repo createRepo(DatabaseConfig config, RepoInfo repoInfo) {
        return new Repo(config, repoInfo);
    }
}
