// Compile-only stand-in for an HTTP stack (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package httpstack;

import bytepool.ResponseBuffer;
import java.util.Map;
import volleycore.HttpRequest;

public class RequestStack {
    public ResponseBuffer executeRequest(HttpRequest request, Map<String, String> headers) {
        return null;
    }
}
