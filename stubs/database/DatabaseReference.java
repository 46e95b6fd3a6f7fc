// Stand-in for Firebase Realtime Database's DatabaseReference (unserved SDK): a path in a repo.
package database;

import core.Path;
import core.Repo;

public class DatabaseReference {
    public final Repo repo;
    public final Path path;

    public DatabaseReference(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }
}
