/*
 * Volley callbacks for HomeFragment, where responseType picks the handling. On success, 0 is the
 * first wallpapers page, 2 is a next page, and any other value, such as the 4 that loadSliders
 * passes, is the slider list. On error, 1 is a first-page failure and any other value a next-page
 * failure. Every branch writes straight into the fragment's public fields and views. The slider
 * branch requests wallpapers when isReady is true, which is how the home screen moves from sliders
 * to wallpapers.
 */
package app.wallpapers.fragments

import android.os.Handler
import android.view.View
import app.quote.CategoryItem
import app.quote.Wallpaper
import com.android.volley.Response.ErrorListener
import com.android.volley.VolleyError
import com.android.volley.Response
import org.json.JSONArray
import org.json.JSONException

class HomeResponseListener(
    private val home: HomeFragment,
    private val responseType: Int,
) : Response.Listener<Any?>,
    ErrorListener {
    override fun onResponse(response: Any?) {
        when (responseType) {
            0 -> { //Loaded Wallpaper
                (response as JSONArray).let {
                    // When the "hide" preference is 1, the adapter gets the sliders and a viewType
                    // 3 entry is added ahead of this page's items.
                    if (home.preferences.getInt("hide") == 1) {
                        home.adapter.sliderList = home.sliders
                        home.adapter.notifyDataSetChanged()
                        val wallpapers1 = Wallpaper()
                        wallpapers1.viewType = 3
                        home.wallpapers.add(wallpapers1)
                    }

                    // The spinner stops and isReady returns to true before parsing, whatever the
                    // array holds.
                    home.setRefreshing(false)
                    home.isReady = true
                    // An empty page shows noItemLayout; a viewType 3 entry added above stays in
                    // the list.
                    if (it.length() <= 0) {
                        //No item
                        home.noItemLayout.visibility = View.VISIBLE
                    } else {
                        //Get All wallpapers
                        var j = 0
                        while (j < it.length()) {
                            try {

                                val jsonObject = it.getJSONObject(j)
                                // This is overwritten for each item, so after the loop pageNo
                                // holds the last item's "no": items numbered 1 to 10 leave "10".
                                // Because "no" is read first, an item without it keeps the
                                // previous value.
                                home.pageNo = jsonObject.getString("no")
                                val imageId = jsonObject.getString("image_id")
                                val imageUpload = jsonObject.getString("image_upload")
                                val imageName = jsonObject.getString("image_name")
                                val type = jsonObject.getString("type")
                                val prime = jsonObject.getString("prime")
                                val author = jsonObject.getString("author")
                                val authorLink = jsonObject.getString("author_link")
                                val categoryId = jsonObject.getString("category_id")
                                val categoryName = jsonObject.getString("category_name")
                                val pngStatus = jsonObject.getString("png_status")
                                val pngImages = jsonObject.getString("png_images")
                                val mode = jsonObject.getString("mode")
                                val modeImage = jsonObject.getString("mode_image")
                                val thum = jsonObject.getString("thum")
                                val thumStatus = jsonObject.getString("thum_status")
                                val color = jsonObject.getString("color")
                                val bgColor = jsonObject.getString("bg_color")

                                home.wallpapers.add(
                                    Wallpaper(imageId, imageName, imageUpload, type,
                                        prime, author, authorLink, categoryId,
                                        categoryName, pngStatus, pngImages,
                                        mode, modeImage, thumStatus, thum, color, bgColor))
                                // The adapter is notified after every added item, not once per
                                // page.
                                home.adapter.notifyDataSetChanged()

                            } catch (e: JSONException) {
                                // A missing field makes getString throw JSONException; only that
                                // item is skipped and the loop moves on.
                                e.printStackTrace()
                            }
                            j++
                        }
                    }
                }

            }
            2 -> { //Load More Response
                // Next-page parsing is handed to ArrayDelayedTask with mode 2 after a 1000 ms
                // delay.
                val handler = Handler()
                handler.postDelayed(
                    ArrayDelayedTask(home, 2, response as JSONArray),
                    1000)
            }
            else -> { //Sliders Response
                // The nullable cast lets a null reply through: sliders are still cleared, but no
                // wallpapers request is sent.
                val array = response as JSONArray?
                if (home.sliders.size != 0) {
                    home.sliders.clear()
                }
                if (array != null) {
                    if (home.isReady) {
                        // Wallpapers are requested before the sliders below are parsed, and even
                        // when the array is empty.
                        home.loadWallpapers()
                    }
                    if (array.length() > 0) {
                        var j = 0
                        while (j < array.length()) {
                            try {

                                val jsonObject = array.getJSONObject(j)
                                val sliderId = jsonObject.getString("slider_id")
                                val sliderName = jsonObject.getString("slider_name")
                                val sliderImage = jsonObject.getString("slider_image")
                                val sliderLink = jsonObject.getString("slider_link")
                                val sliderType = jsonObject.getString("slider_type")
                                val sliderCategory = jsonObject.getString("slider_category")
                                val sliderNameAr = jsonObject.getString("slider_name_ar")
                                val sliderWallpaper = jsonObject.getString("slider_wallpaper")

                                home.sliders.add(
                                    CategoryItem(sliderId, sliderName, sliderImage, sliderLink,
                                        sliderType, sliderCategory, sliderNameAr, sliderWallpaper))

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            j++
                        }
                    }
                }
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        when (responseType) {
            1 -> { //Error Response
                // Both error branches show the retry snackbar; its retry asks again for the page
                // that failed: the first one while the list is empty, else the next.
                HomeFragment.showRetrySnackbar(home)
                // Setting isReady back to true lets the retry or a later slider reply start a new
                // load.
                home.isReady = true
                home.setRefreshing(false)
            }
            else -> { //Load More Error Response
                // Hides the footer progress bar that loadMore showed.
                home.progressBar.visibility = View.GONE
                home.setRefreshing(false)
                home.isReady = true
                HomeFragment.showRetrySnackbar(home)
            }
        }
    }
}
