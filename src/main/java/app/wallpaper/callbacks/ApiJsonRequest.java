/*
 * Base Volley request for the wallpaper API: it sends an optional string body as UTF-8, chooses
 * headers and content type from mode, and turns the reply into an org.json value before handing it
 * to listener. Mode 0 adds the x-api-key header from Config.apiKey and uses plain
 * application/json; any other mode keeps Volley's base headers and the charset-qualified JSON
 * type. Decoding or JSON failures become a ParseError that Volley hands to the error listener
 * given to the constructor, so listener only ever sees a parsed object or array.
 */
package app.wallpaper.callbacks;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.Config;

public class ApiJsonRequest extends Request {
    /**
     * Fixed at construction; ApiHeaderRequest always passes 1 here.
     */
    public final int mode;

    public final Object lock = new Object();

    public final Response.Listener listener;
    public final String requestBody;

    public ApiJsonRequest(String url, String requestBody, Response.Listener listener, Response.ErrorListener errorListener, int mode) {
        super(url, errorListener);
        this.mode = mode;
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    public final byte[] getBody() {
        // A null requestBody makes getBody return null; otherwise the string is encoded as UTF-8,
        // e.g. "{}" becomes two bytes.
        String body = this.requestBody;
        byte[] bytes = null;
        if (body != null) {
            try {
                bytes = body.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                // Java requires every platform to support UTF-8, so this branch is not expected to
                // run; if it did, the failure is logged and null is returned as for a missing
                // body.
                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
                return null;
            }
        }

        return bytes;
    }

    @Override
    public String getBodyContentType() {
        String contentType;
        switch (this.mode) {
            case 0:
                contentType = "application/json";
                break;
            default:
                contentType = this.getDefaultContentType();
        }

        return contentType;
    }

    @Override
    public Map getHeaders() throws com.android.volley.AuthFailureError {
        // Mode 0 builds a new single-entry map on each call; other modes defer to Volley's base
        // implementation, which adds no API key.
        switch (this.mode) {
            case 0:
                Map headers = new HashMap();
                headers.put("x-api-key", Config.apiKey);
                Log.d("Header", headers.keySet().toString());
                return headers;
            default:
                return super.getHeaders();
        }
    }

    // Mode 0 parses a JSON object, other modes a JSON array
    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        Response result;
        switch (this.mode) {
            case 0:
                try {
                    // The charset comes from the response's Content-Type header through
                    // HttpHeaderParser, and the cache entry is built from the same headers so
                    // Volley can store the parsed result.
                    String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    JSONObject object = new JSONObject(json);
                    Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
                    result = Response.success(object, entry);
                } catch (UnsupportedEncodingException e) {
                    result = Response.error(new ParseError(e));
                } catch (JSONException e) {
                    result = Response.error(new ParseError(e));
                }

                return result;
            default:
                try {
                    String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    JSONArray array = new JSONArray(json);
                    Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
                    result = Response.success(array, entry);
                } catch (UnsupportedEncodingException e) {
                    result = Response.error(new ParseError(e));
                } catch (JSONException e) {
                    result = Response.error(new ParseError(e));
                }

                return result;
        }
    }

    // Volley hands the parsed response to the listener on the main thread.
    @Override
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }

    public final String getDefaultContentType() {
        return "application/json; charset=utf-8";
    }
}
