package app.wallpapers.fragments

import android.view.View
import app.quote.Wallpaper
import org.json.JSONArray
import org.json.JSONException

/**
 * Adds a next page of the home tab (HomeResponseListener 2) to the list, one second after it
 * arrived; pageNo takes the "no" of each record, so the last one sets the next offset. An empty
 * page leaves the list as it is. Only kind 2 is constructed.
 */
class ArrayDelayedTask(private val home: HomeFragment, private val kind: Int, private val array: JSONArray) : Runnable {
    override fun run() {
        var j = 0
        while (j < array.length()) {
            try {
                val jsonObject = array.getJSONObject(j)
                // pageNo is set before the record is built, so a record that fails later still
                // moves the offset.
                home.pageNo = jsonObject.getString("no")
                // getString throws JSONException for a missing key; that record is skipped and the
                // others are kept.
                home.wallpapers.add(
                    Wallpaper(jsonObject.getString("image_id"), jsonObject.getString("image_name"),
                        jsonObject.getString("image_upload"), jsonObject.getString("type"),
                        jsonObject.getString("prime"), jsonObject.getString("author"),
                        jsonObject.getString("author_link"), jsonObject.getString("category_id"),
                        jsonObject.getString("category_name"), jsonObject.getString("png_status"),
                        jsonObject.getString("png_images"), jsonObject.getString("mode"),
                        jsonObject.getString("mode_image"), jsonObject.getString("thum_status"),
                        jsonObject.getString("thum"), jsonObject.getString("color"),
                        jsonObject.getString("bg_color")))
                // The adapter is notified once for each record added.
                home.adapter.notifyDataSetChanged()
            } catch (e: JSONException) {
                // A bad record is only logged, and the loop moves on to the next one.
                e.printStackTrace()
            }
            j++
        }
        // The spinner hides and isReady is set even when the page is empty or every record failed.
        home.progressBar.visibility = View.GONE
        home.isReady = true
    }
}
