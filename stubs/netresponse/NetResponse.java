// Compile-only stand-in for a network response (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package netresponse;

import java.util.List;

public class NetResponse {
    public NetResponse(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List<?> headers) {
    }
}
