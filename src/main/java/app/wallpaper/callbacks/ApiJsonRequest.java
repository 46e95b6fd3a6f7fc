package app.wallpaper.callbacks;

import android.util.Log;

import com.google.android.gms.internal.ads.b3_2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.Config;

/**
 * Volley-style request carrying an optional UTF-8 string body. Mode 0 expects a JSON object
 * response; other modes expect a JSON array.
 */
public class ApiJsonRequest extends d1.h_2 {
    public final int mode;

    public final Object lock = new Object();

    public final d1.j listener;
    public final String requestBody;

    public ApiJsonRequest(String url, String requestBody, d1.j listener, d1.i errorListener, int mode) {
        super(url, errorListener);
        this.mode = mode;
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    public final byte[] c() {
        // A null body sends no bytes at all, not an empty array.
        String body = this.requestBody;
        byte[] bytes = null;
        if (body != null) {
            try {
                bytes = body.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.wtf("Volley", d1.n_2.a("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[]{body, "utf-8"}));
                return null;
            }
        }

        return bytes;
    }

    @Override
    public String d() {
        String contentType;
        switch (this.mode) {
            case 0:
                contentType = "application/json";
                break;
            default:
                // Non-zero modes add the charset to the content type.
                contentType = this.getDefaultContentType();
        }

        return contentType;
    }

    @Override
    public Map f() {
        switch (this.mode) {
            case 0:
                Map headers = new HashMap();
                headers.put("x-api-key", Config.apiKey);
                Log.d("Header", headers.keySet().toString());
                return headers;
            default:
                // Only mode 0 adds the API key; other modes use the base headers.
                return super.f();
        }
    }

    // Mode 0 parses a JSON object, other modes a JSON array
    @Override
    public final I2.m_2 j(I2.m_2 response) {
        I2.m_2 result;
        switch (this.mode) {
            case 0:
                try {
                    // Decodes using the charset taken from the response headers. Parsing errors
                    // become error responses instead of being thrown.
                    String json = new String((byte[]) response.A, A3.h_2.c0((Map) response.B));
                    JSONObject object = new JSONObject(json);
                    b3_2 entry = A3.h_2.b0(response);
                    result = new I2.m_2(object, 13, entry);
                } catch (UnsupportedEncodingException e) {
                    result = new I2.m_2(13, new d1.a_2(e));
                } catch (JSONException e) {
                    result = new I2.m_2(13, new d1.a_2(e));
                }

                return result;
            default:
                try {
                    // A JSON object body fails here with a JSONException and is delivered as an
                    // error.
                    String json = new String((byte[]) response.A, A3.h_2.c0((Map) response.B));
                    JSONArray array = new JSONArray(json);
                    b3_2 entry = A3.h_2.b0(response);
                    result = new I2.m_2(array, 13, entry);
                } catch (UnsupportedEncodingException e) {
                    result = new I2.m_2(13, new d1.a_2(e));
                } catch (JSONException e) {
                    result = new I2.m_2(13, new d1.a_2(e));
                }

                return result;
        }
    }

    public final String getDefaultContentType() {
        return "application/json; charset=utf-8";
    }
}
