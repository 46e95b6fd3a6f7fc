// Stand-in for Firebase Realtime Database's core.Repo (unserved SDK): reads a node over the database's
// REST interface (GET <database URL><path>.json) from the stand-in server.
package core;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Repo {
    public final DatabaseConfig context;
    public final RepoInfo repoInfo;

    public Repo(DatabaseConfig context, RepoInfo repoInfo) {
        this.context = context;
        this.repoInfo = repoInfo;
    }

    /** The node's value, or null when the node is missing; throws when the server refuses or is unreachable. */
    public Object readValue(Path path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(repoInfo.url + path + ".json").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                return null;
            }
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                Object value = new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue();
                return value == JSONObject.NULL ? null : value;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
