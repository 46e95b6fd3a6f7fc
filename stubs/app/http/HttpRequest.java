// Compile-only stand-in for Volley's private response-delivery internals, reached by no job.
package app.http;

public class HttpRequest {
    public Object stateLock;
    public ErrorListener errorListener;

    public void addMarker(String tag) {
    }

    public void finish(String tag) {
    }
}
