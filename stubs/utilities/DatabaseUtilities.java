// Stand-in for Firebase Realtime Database's utilities.Utilities (unserved SDK): only parseUrl.
package utilities;

import java.net.URI;
import java.net.URISyntaxException;

import core.Path;
import core.RepoInfo;
import database.DatabaseException;

public class DatabaseUtilities {
    /** Splits a database URL into its root (scheme and host) and the path below it. */
    public static ParsedUrl parseUrl(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null || uri.getAuthority() == null) {
                throw new DatabaseException("Invalid Firebase Database url specified: " + url);
            }
            String path = uri.getPath() == null ? "" : uri.getPath();
            return new ParsedUrl(new RepoInfo(uri.getScheme() + "://" + uri.getAuthority()), new Path(path));
        } catch (URISyntaxException e) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
    }
}
