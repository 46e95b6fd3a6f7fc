/*
 * Serves DoubleActivity as pull-to-refresh listener and as Volley success and error listener. A
 * refresh clears the list and calls loadWallpapers one second later; the response then arrives in
 * onResponse, where mode 1 appends parsed wallpapers and any other mode hands the array to a
 * TaskRunnable after one second. Errors clear the loading state so another load can start.
 */
package app.wallpaper.callbacks

import android.os.Handler
import android.view.View

import com.zennolix.app.arabic.wallpapers.Activitys.DoubleActivity

import app.quote.Wallpaper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response
import com.android.volley.VolleyError

import org.json.JSONArray
import org.json.JSONException

class DoubleActivityCallback(val activity: DoubleActivity, val mode: Int) :
    SwipeRefreshLayout.OnRefreshListener,
    Response.Listener<Any?>,
    Response.ErrorListener {

    override fun onResponse(data: Any?) {
        // A response that is not a JSONArray throws ClassCastException before any state changes.
        val response = data as JSONArray
        when (mode) {
            1 -> {
                activity.showRefresh(false)
                // isReady true here means the list is ready for the next load; ScrollListener
                // calls loadMore only while it is true.
                activity.isReady = true
                // An empty array shows the no-item view and adds nothing, while isReady is already
                // true so scrolling can ask again.
                if (response.length() <= 0) {
                    activity.noItemView!!.visibility = View.VISIBLE
                } else {
                    for (i in 0 until response.length()) {
                        try {
                            val wallpaper = response.getJSONObject(i)
                            // offset is set before the other keys are read, so after the loop it
                            // holds the "no" of the last object reached; an object missing a key
                            // throws JSONException, which skips only that object but may still
                            // have moved offset to it.
                            activity.offset = wallpaper.getString("no")
                            val imageId = wallpaper.getString("image_id")
                            val imageUpload = wallpaper.getString("image_upload")
                            val imageUploadUrl = wallpaper.getString("image_upload_url")
                            activity.wallpapers!!.add(Wallpaper(imageId, imageUpload, imageUploadUrl))
                            activity.adapter!!.notifyDataSetChanged()

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                Handler().postDelayed(app.tasks.TaskRunnable(activity, 25, response), 1000)
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        // Without resetting isReady, ScrollListener would not call loadMore again after a failed
        // request.
        activity.isReady = true
        activity.loadMoreLayout?.visibility = View.GONE
        activity.showRefresh(false)
    }

    override fun onRefresh() {
        activity.noItemView!!.visibility = View.GONE
        activity.wallpapers!!.clear()
        activity.adapter!!.notifyDataSetChanged()

        // loadWallpapers runs one second after the list is cleared, on the Looper of the thread
        // that created the Handler.
        Handler().postDelayed({
            activity.loadWallpapers()
        },1000)
    }
}
