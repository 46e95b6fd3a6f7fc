// Compile-only stand-in for Volley's private response-delivery internals, reached by no job.
package app.http;

public interface ErrorListener {
    void onError(HttpError error);
}
