// Stand-in for Firebase Realtime Database's utilities.ParsedUrl (unserved SDK).
package utilities;

import core.Path;
import core.RepoInfo;

public class ParsedUrl {
    public final RepoInfo repoInfo;
    public final Path path;

    public ParsedUrl(RepoInfo repoInfo, Path path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
