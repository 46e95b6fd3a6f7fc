// Stand-in for Firebase Realtime Database's core.RepoInfo (unserved SDK): the database root URL.
package core;

public class RepoInfo {
    public final String url;

    public RepoInfo(String url) {
        this.url = url;
    }
}
