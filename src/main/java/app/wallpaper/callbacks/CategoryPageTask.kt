package app.wallpaper.callbacks

import android.view.View
import app.quote.Wallpaper
import app.wallpaper.callbacks.WallpaperCallback
import org.json.JSONArray
import org.json.JSONException

/**
 * Adds a next page of a category's wallpapers (WallpaperCallback) one
 * second after it arrived. pageNo takes the "no" of each record, so the last one sets the next
 * offset. An empty page shows the empty view only when showEmpty is set; the list stays as it is.
 * Only kind 28 is constructed.
 */
class CategoryPageTask(private val kind: Int, private val target: Any, private val data: Any, private val showEmpty: Boolean) : Runnable {
    override fun run() {
        // kind is not read; target must be a WallpaperCallback and data a JSONArray, or a cast
        // throws ClassCastException.
        val activity = (target as WallpaperCallback).activity
        val items = data as JSONArray
        // Loading ends and isReady is set before the empty check, so an empty page also stops the
        // loading state.
        activity.progressBar.visibility = View.GONE
        activity.showLoading(false)
        activity.isReady = true
        if (items.length() <= 0) {
            if (showEmpty) {
                activity.emptyView.visibility = View.VISIBLE
            }
            return
        }
        for (i in 0 until items.length()) {
            try {
                val item = items.getJSONObject(i)
                // pageNo is set before the other keys are read, so a record that then fails still
                // moves the offset but is not added.
                activity.pageNo = item.getString("no")
                // getString throws JSONException for a missing key; only that record is skipped
                // and the loop continues.
                activity.wallpapers.add(
                    Wallpaper(item.getString("image_id"), item.getString("image_name"),
                        item.getString("image_upload"), item.getString("type"), item.getString("prime"),
                        item.getString("author"), item.getString("author_link"),
                        item.getString("category_id"), item.getString("category_name"),
                        item.getString("png_status"), item.getString("png_images"), item.getString("mode"),
                        item.getString("mode_image"), item.getString("thum_status"), item.getString("thum"),
                        item.getString("color"), item.getString("bg_color")))
                // Runs once per added record; a skipped record does not notify.
                activity.adapter.notifyDataSetChanged()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
