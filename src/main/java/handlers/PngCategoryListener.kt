package handlers

import android.view.View
import app.menu.MenuHelper
import com.android.volley.Response
import org.json.JSONArray

/**
 * Reads the PNG (sticker) categories into the sheet holder's items; when the sheet is already
 * open, its tabs are refreshed and the progress bar hidden.
 */
class PngCategoryListener(private val holder: MenuHelper?) : Response.Listener<JSONArray> {

    /** One sticker category: its tab names and the PNG names under /images/. */
    class PngCategory(val id: String, val name: String, val nameAr: String, val images: List<String>)

    override fun onResponse(response: JSONArray) {
        /**
         * With no holder the answer is dropped.
         */
        val holder = holder ?: return
        /**
         * Cleared first, so a second answer replaces the categories instead of appending.
         */
        holder.items.clear()
        for (i in 0 until response.length()) {
            val json = response.getJSONObject(i)
            // A missing "png_images" gives an empty image list. "category_id" and "category_name"
            // are required (getString throws); the Arabic name falls back to "".
            val pngs = json.optJSONArray("png_images") ?: JSONArray()
            val images = (0 until pngs.length()).map { pngs.getString(it) }
            holder.items.add(
                PngCategory(json.getString("category_id"), json.getString("category_name"), json.optString("category_name_ar"), images)
            )
        }
        // An open sheet takes them now: setting its adapter again rebuilds the pages and the tabs.
        holder.viewPager?.adapter = holder.adapter
        /**
         * An empty answer leaves the progress indicator showing.
         */
        if (holder.items.isNotEmpty()) {
            holder.progressIndicator?.visibility = View.GONE
        }
    }
}
