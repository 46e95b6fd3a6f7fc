// Stand-in for Firebase's FirebaseOptions (unserved SDK): the database URL and project id, read from
// the app's Firebase settings (system properties), which point at the stand-in server on this machine.
package firebase;

public class FirebaseOptions {
    public final String databaseUrl;
    public final String projectId;

    public FirebaseOptions(String databaseUrl, String projectId) {
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
    }

    /** The one place the Firebase settings are read. The URL names the database root (no path). */
    static FirebaseOptions fromSettings() {
        return new FirebaseOptions(
                System.getProperty("wallpapers.databaseUrl", "http://127.0.0.1:8089"),
                System.getProperty("wallpapers.projectId", "wallpapers"));
    }
}
