package callbacks

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * A merged Volley error listener; kind 15 is the details screen's PNG category request, whose
 * failure only leaves the sticker sheet without tabs.
 */
class RequestErrorListener(val kind: Int) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // This only logs. The kind in the message tells which request failed.
        Log.w("RequestErrorListener", "request $kind failed: $error")
    }
}
