/*
 * Performs one HTTP GET off the main thread through MediaFiles.httpGet, then checks the reply on
 * the main thread as JSON holding a "result" array. The mode field is stored, but every branch of
 * every method takes the same path, so tasks built with any mode behave alike. Callers pass the
 * URL as the first execute parameter.
 */
package app.wallpaper.callbacks

import android.os.AsyncTask
import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import app.util.MediaFiles

public class CountRequestTask : AsyncTask<String, Any?, String?> {
    public val mode: Int
    constructor(mode: Int) {
        this.mode = mode
    }
    /**
     * Only params[0] is read, so calling execute with no arguments throws
     * ArrayIndexOutOfBoundsException here on the worker thread.
     */
    public override fun doInBackground(vararg params: String): String? {
        when (this.mode) {
            0 -> return MediaFiles.httpGet(params[0])
            else -> return MediaFiles.httpGet(params[0])
        }
    }
    public override fun onPostExecute(response: String?) {
        when (this.mode) {
            0 -> {
                super.onPostExecute(response)
                // A null reply and an empty string both end here with only a debug log line, and
                // nothing is parsed.
                if (response == null || response.length == 0) {
                    Log.d("TAG", "no data found!")
                } else {
                    try {
                        val successArray = JSONObject(response).getJSONArray("result")
                        // Each element is fetched as a JSONObject and the result is dropped, so
                        // the loop only checks that every entry is an object. A missing "result"
                        // key, non-JSON text or a non-object entry raises JSONException, which the
                        // catch below prints. For an empty array the range is 0..-1 and the body
                        // never runs.
                        for (i in 0..(successArray.length() - 1) step 1) {
                            successArray.getJSONObject(i)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                super.onPostExecute(response)
                if (response == null || response.length == 0) {
                    Log.d("TAG", "no data found!")
                } else {
                    try {
                        val successArray = JSONObject(response).getJSONArray("result")
                        for (i in 0..(successArray.length() - 1) step 1) {
                            successArray.getJSONObject(i)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    public override fun onPreExecute() {
        when (this.mode) {
            0 -> super.onPreExecute()
            else -> super.onPreExecute()
        }
    }
}
