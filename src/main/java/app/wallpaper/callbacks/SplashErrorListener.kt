package app.wallpaper.callbacks

import android.util.Log
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity
import com.zennolix.app.arabic.wallpapers.R

/**
 * The splash's error listener for the load-data request (kind 11): the request is sent again up
 * to MAX_RETRIES times (SplashActivity.retryCount), then the error is shown and the splash stays.
 */
class SplashErrorListener(val kind: Int, val activity: SplashActivity) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // error may be null, and the template then logs "null".
        Log.e("MyApplicationError", "loadData: $error")
        // With MAX_RETRIES 2 the request goes out at most three times: once, then two retries.
        // retryCount is not reset here, so a later failure goes straight to the toast.
        if (activity.retryCount < MAX_RETRIES) {
            activity.retryCount++
            activity.addRequest()
        } else {
            Toast.makeText(activity, activity.getString(R.string.slow_internet), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val MAX_RETRIES = 2
    }
}
