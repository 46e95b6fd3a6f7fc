/*
 * Builds a Volley request that sends the x-api-key header and an application/json body type for
 * every mode it is given. It extends ApiJsonRequest but hands the superclass a fixed mode of 1, so
 * the inherited final parseNetworkResponse reads every reply as a JSON array, and the inherited
 * getBody sends requestBody as UTF-8 bytes. The key is read from Config.apiKey each time Volley
 * asks for headers, so its value is the one ApiKeyCallback last stored at that moment, not when
 * the request was built.
 */
package app.wallpaper.callbacks;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import config.Config;

public final class ApiHeaderRequest extends ApiJsonRequest {
    /**
     * Selector for both overrides in this class, kept apart from the inherited mode field, which
     * the constructor fixes at 1.
     */
    public final int mode2;

    /**
     * The mode argument only fills mode2. Because super gets 1, the array branch of the inherited
     * parser always runs, so a reply whose body is a JSON object ends as a ParseError for the
     * error listener.
     */
    public ApiHeaderRequest(String url, String requestBody, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int mode) {
        super(url, requestBody, listener, errorListener, 1);
        this.mode2 = mode;
    }

    @Override
    public final String getBodyContentType() {
        // Every case, default included, returns application/json without a charset parameter, so
        // mode2 has no effect on the body type; for example mode2 7 and mode2 99 both yield
        // application/json.
        switch (this.mode2) {
            case 0:
                return "application/json";
            case 1:
                return "application/json";
            case 2:
                return "application/json";
            case 3:
                return "application/json";
            case 4:
                return "application/json";
            case 5:
                return "application/json";
            case 6:
                return "application/json";
            case 7:
                return "application/json";
            case 8:
                return "application/json";
            case 9:
                return "application/json";
            case 10:
                return "application/json";
            case 11:
                return "application/json";
            case 12:
                return "application/json";
            case 13:
                return "application/json";
            case 14:
                return "application/json";
            default:
                return "application/json";
        }
    }

    @Override
    public final Map getHeaders() {
        // Each call builds a fresh map with one entry, x-api-key mapped to Config.apiKey, for
        // every mode2 value; nothing from Volley's base headers is merged in, and a change to
        // Config.apiKey shows up on the next call.
        switch (this.mode2) {
            case 0:
                Map headers0 = new HashMap();
                headers0.put("x-api-key", Config.apiKey);
                // Only the key set is logged, which prints [x-api-key], so the key's value does
                // not appear in the log.
                Log.d("Header", headers0.keySet().toString());
                return headers0;
            case 1:
                Map headers1 = new HashMap();
                headers1.put("x-api-key", Config.apiKey);
                Log.d("Header", headers1.keySet().toString());
                return headers1;
            case 2:
                Map headers2 = new HashMap();
                headers2.put("x-api-key", Config.apiKey);
                Log.d("Header", headers2.keySet().toString());
                return headers2;
            case 3:
                HashMap headers3 = new HashMap();
                headers3.put("x-api-key", Config.apiKey);
                Log.d("Header", headers3.keySet().toString());
                return headers3;
            case 4:
                HashMap headers4 = new HashMap();
                headers4.put("x-api-key", Config.apiKey);
                Log.d("Header", headers4.keySet().toString());
                return headers4;
            case 5:
                Map headers5 = new HashMap();
                headers5.put("x-api-key", Config.apiKey);
                Log.d("Header", headers5.keySet().toString());
                return headers5;
            case 6:
                Map headers6 = new HashMap();
                headers6.put("x-api-key", Config.apiKey);
                Log.d("Header", headers6.keySet().toString());
                return headers6;
            case 7:
                Map headers7 = new HashMap();
                headers7.put("x-api-key", Config.apiKey);
                Log.d("Header", headers7.keySet().toString());
                return headers7;
            case 8:
                Map headers8 = new HashMap();
                headers8.put("x-api-key", Config.apiKey);
                Log.d("Header", headers8.keySet().toString());
                return headers8;
            case 9:
                Map headers9 = new HashMap();
                headers9.put("x-api-key", Config.apiKey);
                Log.d("Header", headers9.keySet().toString());
                return headers9;
            case 10:
                Map headers10 = new HashMap();
                headers10.put("x-api-key", Config.apiKey);
                Log.d("Header", headers10.keySet().toString());
                return headers10;
            case 11:
                Map headers11 = new HashMap();
                headers11.put("x-api-key", Config.apiKey);
                Log.d("Header", headers11.keySet().toString());
                return headers11;
            case 12:
                Map headers12 = new HashMap();
                headers12.put("x-api-key", Config.apiKey);
                Log.d("Header", headers12.keySet().toString());
                return headers12;
            case 13:
                Map headers13 = new HashMap();
                headers13.put("x-api-key", Config.apiKey);
                Log.d("Header", headers13.keySet().toString());
                return headers13;
            case 14:
                Map headers14 = new HashMap();
                headers14.put("x-api-key", Config.apiKey);
                Log.d("Header", headers14.keySet().toString());
                return headers14;
            // Values outside 0 to 14, negatives included, land here and get the same single-header
            // map.
            default:
                Map headers = new HashMap();
                headers.put("x-api-key", Config.apiKey);
                Log.d("Header", headers.keySet().toString());
                return headers;
        }
    }
}
