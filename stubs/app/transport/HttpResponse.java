// Compile-only stand-in for Volley's private response-delivery internals, reached by no job.
package app.transport;

public class HttpResponse {
    public app.http.HttpError error;
    public Object result;
    public boolean intermediate;
}
