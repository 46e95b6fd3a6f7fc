// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import java.io.IOException;
import java.net.HttpURLConnection;

public class UploadClient {
    public Object host;

    public WorkerThread worker() {
        return null;
    }

    public static byte[] readBody(HttpURLConnection connection) throws IOException {
        return null;
    }
}
