// Compile-only stand-in for network utility helpers (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package common;

import bytepool.ResponseBuffer;
import java.io.InputStream;
import java.util.List;
import netresponse.NetResponse;
import volleycore.HttpRequest;

public class NetworkHelpers {
    public static NetResponse notModifiedResponse(HttpRequest request, long networkTimeMs, List<?> headers) {
        return null;
    }

    public static byte[] readFully(InputStream content, int contentLength, ResponseBuffer pool) {
        return null;
    }
}
