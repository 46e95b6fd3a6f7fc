/*
 * Home screen showing a grid of wallpapers with a slider row, fetched through Volley requests
 * placed on MyApplication's queue. onCreateView builds the views, picks apiUrl from the SORT_BY
 * preference and calls loadSliders. The slider reply or slider error then calls loadWallpapers
 * when isReady is true, so at start the sliders are asked for before the wallpapers.
 * HomeResponseListener and HomeRefreshListener handle the replies and write straight into this
 * fragment's public fields: wallpapers, sliders, pageNo, isReady and adapter.
 */
package app.wallpapers.fragments

import app.wallpapers.adapter.WallpaperAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.quote.CategoryItem
import app.quote.Wallpaper
import app.ui.ApiUrls
import app.config.AppPreferences
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication
import com.zennolix.app.arabic.wallpapers.R
import app.network.NetworkChecker
import app.wallpaper.callbacks.ApiHeaderRequest
import app.wallpaper.callbacks.ScrollListener
import app.wallpaper.callbacks.WallpaperSpanSizeLookup
import com.google.android.material.snackbar.Snackbar
import app.util.StringUtils

class HomeFragment : Fragment() {

    lateinit var sliders: ArrayList<CategoryItem>
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var parentLayout: RelativeLayout
    /**
     * Set from the "no" field of each parsed item, so it holds the last parsed item's value;
     * loadMore builds its URL from it.
     */
    var pageNo: String = "0"
    /**
     * False while a page request is out; slider replies and slider errors start loadWallpapers
     * only when it is true.
     */
    var isReady: Boolean = true
    lateinit var noItemLayout: View
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: WallpaperAdapter
    lateinit var progressBar: RelativeLayout
    lateinit var wallpapers: ArrayList<Wallpaper>
    lateinit var networkHelper: NetworkChecker
    lateinit var preferences: AppPreferences
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var apiUrl: String //url based on Most Recent and Random
    /**
     * Reads the field on each access, so callers get whichever adapter loadWallpapers last
     * attached while offline.
     */
    val mAdapter: WallpaperAdapter get() = adapter

    companion object {
        /**
         * Shown with no timeout; the retry action checks wallpapers when tapped, not when the
         * snackbar is built.
         */
        fun showRetrySnackbar(home: HomeFragment) {
            val snackbar =
                Snackbar.make(home.parentLayout, home.resources.getString(R.string.slow_internet), Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(home.resources.getString(R.string.retry))
            { if (home.wallpapers.isEmpty()) home.loadWallpapers() else home.loadMore() }
            snackbar.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.archives_fragment1, container, false)
        parentLayout = rootView.findViewById<RelativeLayout>(R.id.mainView)
        noItemLayout = rootView.findViewById(R.id.noItemLayout)

        networkHelper = NetworkChecker(requireContext(), 5)
        preferences = AppPreferences(requireContext(), 23)

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
        swipeRefreshLayout.setColorSchemeResources(R.color.primary)

        setRefreshing(true)
        progressBar = rootView.findViewById<View>(R.id.progressLayout) as RelativeLayout

        //WallpaperAll List
        wallpapers = ArrayList()
        sliders = ArrayList()
        //Init Adapter
        adapter = WallpaperAdapter(requireContext(), wallpapers, 2)
        //View
        recyclerView = rootView.findViewById(R.id.recyclerView)
        val columns = resources.getInteger(R.integer.home_grid_columns)
        gridLayoutManager = GridLayoutManager(activity, columns)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        //Scrolls
        gridLayoutManager.spanSizeLookup = WallpaperSpanSizeLookup(2, this)
        recyclerView.addOnScrollListener(ScrollListener( 4, this))
        swipeRefreshLayout.setOnRefreshListener(HomeRefreshListener(this))

        // Only the exact value "RECENT" selects the recent feed; any other value, including none
        // stored, selects the random one.
        val sortBy = preferences.getString("SORT_BY")
        apiUrl = if (sortBy == "RECENT") {
            ApiUrls.recentWallpaperUrl
        } else {
            ApiUrls.randomWallpaperUrl
        }

        // Wallpapers are not requested here; the slider reply or slider error requests them.
        loadSliders()
        return rootView
    }

    fun loadWallpapers() {
        if (networkHelper.isConnected()) {
            isReady = false
            // The first page always uses offset 0, so a reload starts from the top of the feed.
            val url: String = apiUrl + 0.toString()
            val listener = HomeResponseListener(this, 0)
            val errorListener = HomeResponseListener(this, 1)

            MyApplication.instance?.addToRequestQueue(
                ApiHeaderRequest(url, null, listener, errorListener, 10))
        } else {
            // Offline, no request is sent and isReady is left as it is; a new adapter over the
            // same wallpapers list is attached so the held items are shown again.
            setRefreshing(false)
            adapter = WallpaperAdapter(requireContext(), wallpapers, 2)
            // A slider row already in the list reads its sliders from the new adapter too.
            adapter.sliderList = sliders
            recyclerView.adapter = adapter
        }
    }

    fun loadMore() {
        // There is no connectivity check here; a failure reaches error type 3, which hides
        // progressBar and offers the retry snackbar.
        isReady = false
        progressBar.visibility = View.VISIBLE
        // The page asked for comes from pageNo rather than from a fixed offset.
        val url = StringUtils.concat(apiUrl, pageNo)
        val listener = HomeResponseListener(this, 2)
        val errorListener = HomeResponseListener(this, 3)

        MyApplication.instance?.addToRequestQueue(
            ApiHeaderRequest(url, null, listener, errorListener, 11))
    }

    fun loadSliders() {
        val url: String = ApiUrls.sliderUrl
        val listener = HomeResponseListener(this, 4)
        // A slider failure goes to HomeRefreshListener, which still loads wallpapers, so the grid
        // does not wait on sliders arriving.
        val errorListener = HomeRefreshListener(this)

        MyApplication.instance?.addToRequestQueue(
            ApiHeaderRequest(url, null, listener, errorListener, 12))
    }

    fun setRefreshing(refresh: Boolean) {
        if (refresh) {
            swipeRefreshLayout.isRefreshing = true
        } else {
            // Turning the spinner off is posted through HomeDelayedTask mode 0 with no delay, so
            // it runs on a later pass of this thread's looper rather than at once.
            val handler = Handler()
            handler.postDelayed(HomeDelayedTask(this, 0), 0)
        }
    }
}
