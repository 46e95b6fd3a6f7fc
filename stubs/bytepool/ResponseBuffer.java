// Compile-only stand-in for a merged byte-array pool and HTTP response (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package bytepool;

import java.io.InputStream;
import java.util.List;
import volleycore.HeaderEntry;

public class ResponseBuffer {
    public int statusCode;
    public List<HeaderEntry> headers;
    public InputStream content;
    public int contentLength;
}
