package app.wallpapers.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.NetworkChecker
import app.quote.Wallpaper
import app.ui.ApiUrls
import app.wallpaper.callbacks.ApiHeaderRequest
import app.wallpaper.callbacks.MainCallbacks
import app.wallpaper.callbacks.ScrollListener
import app.wallpaper.callbacks.WallpaperSpanSizeLookup
import app.wallpapers.adapter.WallpaperAdapter
import com.android.volley.Response.ErrorListener
import com.android.volley.Response
import app.config.AppPreferences
import com.google.android.material.snackbar.Snackbar
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication
import com.zennolix.app.arabic.wallpapers.R
import org.json.JSONArray
import org.json.JSONException

/**
 * A tab of one record type (GifListFragment, VideoListFragment). The server has no list of its own
 * for these types, so the tab reads the wallpaper list (recent or random, by SORT_BY) and keeps the
 * records of [recordType]. Pages follow the server's "no" of the last record read; while a page
 * leaves the list too short to scroll down, the next one is asked for at once. Like
 * WallpaperGridFragment the first load waits until the page is shown. The kinds are the tab's ids
 * in the merged listeners it hands itself to.
 */
open class TypedListFragment(
    private val recordType: String,
    private val spanKind: Int,
    private val scrollKind: Int,
    private val refreshKind: Int,
    private val requestMode: Int
) : Fragment() {

    /** False while a request is in flight. */
    var isReady: Boolean = true
    lateinit var parentLayout: RelativeLayout
    lateinit var lyt_no_item: View
    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: WallpaperAdapter
    lateinit var progressBar: RelativeLayout
    lateinit var arrayList: ArrayList<Wallpaper>
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var networkHelper: NetworkChecker
    lateinit var preferences: AppPreferences
    lateinit var apiUrl: String
    /** The offset of the next page: the "no" of the last record read. */
    var pageNo: String = "0"
    var checkLoad: Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before the view exists the first load is left to onCreateView.
        if (isVisibleToUser && !checkLoad && view != null) {
            checkLoad = true
            loadWallpapers()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.archives_fragment1, container, false)
        parentLayout = rootView.findViewById(R.id.mainView)
        lyt_no_item = rootView.findViewById(R.id.noItemLayout)
        networkHelper = NetworkChecker(requireContext(), 5)
        preferences = AppPreferences(requireContext(), 23)
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
        swipeRefreshLayout.setColorSchemeResources(R.color.primary)
        progressBar = rootView.findViewById(R.id.progressLayout)

        arrayList = ArrayList()
        mAdapter = WallpaperAdapter(requireActivity(), arrayList, 2)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        // maxOf keeps at least one column when the stored count is zero or negative.
        val gridLayoutManager = GridLayoutManager(activity, maxOf(1, preferences.getInt("wallpaperColumns")))
        gridLayoutManager.spanSizeLookup = WallpaperSpanSizeLookup(spanKind, this)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(ScrollListener(scrollKind, this))
        swipeRefreshLayout.setOnRefreshListener(MainCallbacks(refreshKind, this))

        // The URL is chosen once per view. A changed SORT_BY takes effect only when the view is
        // made again. Any value but "RECENT", including none, reads the random list.
        apiUrl = if (preferences.getString("SORT_BY") == "RECENT") ApiUrls.recentWallpaperUrl else ApiUrls.randomWallpaperUrl

        // If the page is already visible when its view is made, it loads now. Otherwise
        // setUserVisibleHint starts the first load.
        if (userVisibleHint && !checkLoad) {
            checkLoad = true
            loadWallpapers()
        }
        return rootView
    }

    fun loadWallpapers() {
        if (networkHelper.isConnected()) {
            isReady = false
            setRefreshing(true)
            // The first page is always read from offset "0", whatever pageNo holds.
            request(apiUrl + "0")
        } else {
            setRefreshing(false)
            // Offline, the adapter is rebuilt over the same list, so whatever is already loaded
            // stays on screen.
            mAdapter = WallpaperAdapter(requireActivity(), arrayList, 2)
            recyclerView.adapter = mAdapter
        }
    }

    /**
     * There is no connection check here. A failure shows the snackbar, whose retry asks for the
     * same offset.
     */
    fun loadMore() {
        isReady = false
        progressBar.visibility = View.VISIBLE
        request(apiUrl + pageNo)
    }

    private fun request(url: String) {
        val listener = Response.Listener<JSONArray> { response -> addPage(response) }
        // A failed page is offered again through the snackbar's retry.
        val errorListener = ErrorListener {
            setRefreshing(false)
            isReady = true
            progressBar.visibility = View.GONE
            val snackbar = Snackbar.make(parentLayout, resources.getString(R.string.slow_internet), Snackbar.LENGTH_INDEFINITE)
            // The retry repeats the exact URL, so the same offset is asked for again.
            snackbar.setAction(resources.getString(R.string.retry)) { request(url) }
            snackbar.show()
        }
        MyApplication.instance?.addToRequestQueue(ApiHeaderRequest(url, null, listener, errorListener, requestMode))
    }

    private fun addPage(response: JSONArray) {
        for (j in 0 until response.length()) {
            // A record missing a key is skipped with its stack trace.
            try {
                val item = response.getJSONObject(j)
                // pageNo advances on every record read, whatever its type. So the next page starts
                // after this one even if none of its records were kept.
                pageNo = item.getString("no")
                if (item.getString("type") != recordType) continue
                arrayList.add(Wallpaper(item.getString("image_id"), item.getString("image_name"),
                    item.getString("image_upload"), item.getString("type"), item.getString("prime"),
                    item.getString("author"), item.getString("author_link"), item.getString("category_id"),
                    item.getString("category_name"), item.getString("png_status"), item.getString("png_images"),
                    item.getString("mode"), item.getString("mode_image"), item.getString("thum_status"),
                    item.getString("thum"), item.getString("color"), item.getString("bg_color")))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        mAdapter.notifyDataSetChanged()
        // isReady stays false through chained requests and turns true only in endPage. An empty
        // page ends the chain.
        if (response.length() > 0) {
            // Once the page is laid out, a list that still can't scroll down asks for the next page.
            recyclerView.doOnNextLayout { if (recyclerView.canScrollVertically(1)) endPage() else request(apiUrl + pageNo) }
            return
        }
        endPage()
    }

    private fun endPage() {
        // This runs once a request chain ends, either at an empty page or when the list can
        // scroll.
        setRefreshing(false)
        isReady = true
        progressBar.visibility = View.GONE
        // The empty view is decided only here, after the chain has stopped asking for pages.
        lyt_no_item.visibility = if (arrayList.isEmpty()) View.VISIBLE else View.GONE
    }

    fun setRefreshing(refresh: Boolean) {
        if (refresh) {
            swipeRefreshLayout.isRefreshing = true
        } else {
            // Turning the spinner off is posted to run after the current message. Turning it on
            // happens at once.
            Handler().postDelayed({ swipeRefreshLayout.isRefreshing = false }, 0)
        }
    }
}
