/*
 * A one-column wallpaper list that loads lazily: nothing is requested in onCreateView, and the
 * first page is fetched the first time the fragment becomes visible to the user, tracked by
 * checkLoad. Pages come from apiUrl, which is chosen from the SORT_BY preference, with the count
 * of items already held as the offset. Each reply is parsed inline into Wallpaper items of
 * viewType 2. isReady is false while a request is out and true again after its reply or error.
 * Pull-to-refresh and the retry snackbar go back into loadWallpapers or loadMore. Unlike
 * HomeFragment, there is no slider list.
 */
package app.wallpapers.fragments

import app.wallpapers.adapter.WallpaperAdapter
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.quote.Wallpaper
import app.ui.ApiUrls
import app.config.AppPreferences
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication
import com.zennolix.app.arabic.wallpapers.R
import app.network.NetworkChecker
import app.wallpaper.callbacks.ApiHeaderRequest
import app.wallpaper.callbacks.ScrollListener
import com.google.android.material.snackbar.Snackbar
import com.android.volley.Response.ErrorListener
import com.android.volley.Response
import org.json.JSONArray
import org.json.JSONException
import app.util.StringUtils

/**
 * Fragment that shows a one-column wallpaper list, fetched from apiUrl with the item offset
 * appended, plus pull-to-refresh and paging.
 */
class WallpaperGridFragment : Fragment() {

    /**
     * False while a page request is out; set true on its reply, its error or an empty next page.
     */
    var isReady: Boolean = true
    lateinit var parentLayout: RelativeLayout
    private lateinit var noItemLayout: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: WallpaperAdapter
    private lateinit var progressBar: RelativeLayout
    private lateinit var wallpapers: ArrayList<Wallpaper>
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var networkHelper: NetworkChecker
    private lateinit var preferences: AppPreferences
    /**
     * This start value is replaced in onCreateView from the SORT_BY preference.
     */
    private var apiUrl: String = ApiUrls.desktopWallpaperUrl
    /**
     * Stays "0" and is not used for paging here; loadMore uses wallpapers.size instead.
     */
    val pageNo: String = "0"
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Set once, so only the first visible hint starts a load and later hints do nothing.
     */
    var checkLoad: Boolean = false
    // The names MainCallbacks (pull-to-refresh) uses.
    val lyt_no_item: View get() = noItemLayout
    val arrayList: ArrayList<Wallpaper> get() = wallpapers
    val mAdapter: WallpaperAdapter get() = adapter

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // loadWallpapers uses networkHelper, views and the adapter set in onCreateView, so this
        // relies on the view having been created first.
        if (isVisibleToUser && !checkLoad)
        {
            checkLoad = true
            loadWallpapers()
        }
    }

    fun loadWallpapers() {

        if (networkHelper.isConnected()) {
            isReady = false
            // The first page always uses offset 0.
            val url: String = StringUtils.concat(apiUrl, "0")
            val listener = Response.Listener<JSONArray> { response ->
                setRefreshing(false)
                // The spinner stops and isReady returns to true before the array is read, whether
                // or not it has items.
                isReady = true
                // An empty array leaves the list unchanged and shows noItemLayout.
                if (response.length() <= 0) {
                    //No item
                    noItemLayout.visibility = View.VISIBLE
                } else {
                    //Get All wallpapers
                    var j = 0
                    while (j < response.length()) {
                        try {

                            val jsonObject = response.getJSONObject(j)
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

                            // Each parsed item is marked viewType 2; an item that fails any
                            // getString is skipped by the catch below, and the rest still load.
                            wallpapers.add(Wallpaper(imageId, imageName, imageUpload, type,
                                prime, author, authorLink, categoryId, categoryName, pngStatus,
                                pngImages,
                                mode, modeImage, thumStatus, thum, color, bgColor).apply { viewType = 2 })
                            // The adapter is notified once per added item.
                            adapter.notifyDataSetChanged()

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        j++
                    }
                }
            }
            // A failure ends the load and offers the snackbar's retry, as a failed next page does.
            val errorListener = ErrorListener { error ->
                setRefreshing(false)
                isReady = true
                showRetrySnackbar()
            }


            MyApplication.instance?.addToRequestQueue(
                ApiHeaderRequest(url, null, listener, errorListener, 8))
        } else {
            // Offline, no request is sent: the spinner stops and a new adapter over the same list
            // is attached, leaving isReady unchanged.
            setRefreshing(false)
            adapter = WallpaperAdapter(requireContext(), wallpapers, 2)
            recyclerView.adapter = adapter
        }
    }

    fun loadMore() {
        isReady = false
        progressBar.visibility = View.VISIBLE
        // The offset is the number of items held: with 20 loaded, the request is apiUrl followed
        // by 20.
        val url = apiUrl + wallpapers.size
        val listener = Response.Listener<JSONArray> { response ->
            if (response.length() <= 0) {
                //No item
                isReady = true
                progressBar.visibility = View.GONE
            } else {
                // Parsing waits 1000 ms; isReady stays false through the wait and is set true only
                // after the loop.
                val handler = Handler()
                handler.postDelayed({
                    //Get All wallpapers
                    var j = 0
                    while (j < response.length()) {
                        try {

                            val jsonObject = response.getJSONObject(j)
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

                            wallpapers.add(Wallpaper(imageId, imageName, imageUpload, type,
                                prime, author, authorLink, categoryId, categoryName, pngStatus,
                                pngImages,
                                mode, modeImage, thumStatus, thum, color, bgColor).apply { viewType = 2 })
                            adapter.notifyDataSetChanged()

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        j++
                    }
                    isReady = true
                    progressBar.visibility = View.GONE
                }, 1000)


            }
        }
        // A failed page is not retried on its own; the snackbar's retry asks for it again.
        val errorListener = ErrorListener { error ->
            isReady = true
            // Hides the footer progress shown at the start of loadMore.
            progressBar.visibility = View.GONE
            showRetrySnackbar()
        }

        MyApplication.instance?.addToRequestQueue(
            ApiHeaderRequest(url, null, listener, errorListener, 9))
    }

    fun setRefreshing(refresh: Boolean) {
        if (refresh) {
            swipeRefreshLayout.isRefreshing = true
        } else {
            // Stopping is posted with no delay, so it runs on a later pass of this thread's looper
            // rather than at once.
            val handler = Handler()
            handler.postDelayed({
                try {
                    swipeRefreshLayout.isRefreshing = false
                } catch (e: Exception) {
                }
            }, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?): View? {

        // Uses the same layout and view IDs as HomeFragment.
        val rootView = inflater.inflate(R.layout.archives_fragment1, container, false)
        parentLayout = rootView.findViewById<RelativeLayout>(R.id.mainView)
        noItemLayout = rootView.findViewById(R.id.noItemLayout)

        networkHelper = NetworkChecker(requireContext(), 5)
        preferences = AppPreferences(requireContext(), 23)

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
        swipeRefreshLayout.setColorSchemeResources(R.color.primary)

        // The spinner starts here and is stopped by the first reply, its error, or the offline
        // branch of loadWallpapers.
        setRefreshing(true)
        progressBar = rootView.findViewById<View>(R.id.progressLayout) as RelativeLayout

        //WallpaperAll List
        wallpapers = ArrayList()
        //Init Adapter
        adapter = WallpaperAdapter(requireContext(), wallpapers, 2)
        //View
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        // One column and no span size lookup, so each item fills the row.
        val columns = 1
        gridLayoutManager = GridLayoutManager(activity, columns)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Follows the locale's layout direction, so right-to-left locales lay the list out
        // mirrored.
        recyclerView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE

        //Scrolls

        recyclerView.addOnScrollListener(ScrollListener( 3, this))
        // Refresh hides the empty view, clears the list and reloads the first page after 1000 ms;
        // checkLoad stays true and isReady is not checked first.
        swipeRefreshLayout.setOnRefreshListener {
            noItemLayout.visibility = View.GONE
            wallpapers.clear()
            adapter.notifyDataSetChanged()
            //Listener
            val handler = Handler()
            handler.postDelayed( { loadWallpapers() }, 1000)
        }

        val sortBy = preferences.getString("SORT_BY")
        // Only "RECENT" picks desktopWallpaperUrl; any other value, or none stored, picks the
        // random URL. The URL is read when each request is built, so it must be set before the
        // first load.
        apiUrl = if (sortBy == "RECENT") {
            ApiUrls.desktopWallpaperUrl
        } else {
            ApiUrls.desktopWallpaperRandomUrl
        }


        return rootView
    }

    /**
     * The retry action checks the list when tapped: an empty list reloads the first page,
     * otherwise loadMore asks for the page after the held items.
     */
    private fun showRetrySnackbar() {
        val snackbar =
            Snackbar.make(parentLayout, resources.getString(R.string.slow_internet), Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(resources.getString(R.string.retry))
        { v -> if (wallpapers.isEmpty()) loadWallpapers() else loadMore() }
        snackbar.show()
    }
}
