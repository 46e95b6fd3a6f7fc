package com.zennolix.app.arabic.wallpapers.Activitys

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.quote.Wallpaper
import app.ui.ApiUrls
import app.wallpaper.callbacks.ApiHeaderRequest
import app.wallpaper.callbacks.DelayedRefreshTask
import app.wallpaper.callbacks.ScrollListener
import app.wallpaper.callbacks.WallpaperCallback
import app.wallpaper.callbacks.WallpaperSpanSizeLookup
import app.wallpapers.adapter.WallpaperAdapter
import com.zennolix.app.arabic.wallpapers.R

/**
 * The wallpapers of one category, started with its id as "categoryID". The category list sets the
 * title (WallpaperCallback 2, or 3 on error), then the first page loads (4, errors 0); scrolling
 * to the end loads the next page from the last "no" (1, a second later through CategoryPageTask; errors 0).
 */
class WallpaperActivity : AppCompatActivity() {

    /**
     * Stays "" when the intent has no "categoryID" extra, so both detail URLs then end in
     * "/<offset>" with no id.
     */
    @JvmField var categoryId: String = ""
    /** Offset of the next page: the "no" of the last record loaded. */
    @JvmField var pageNo: String = "0"
    /** True while no request runs; ScrollListener 1 loads the next page only then. */
    @JvmField var isReady: Boolean = true
    /** "0" lays the wallpapers out one per row, any other value in the grid. */
    var layoutType: String = "1"
    lateinit var wallpapers: ArrayList<Wallpaper>
    lateinit var adapter: WallpaperAdapter
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var rootView: View
    lateinit var emptyView: View
    lateinit var progressBar: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The toolbar was made the action bar on the line above, so the action bar is non-null
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        categoryId = intent.getStringExtra("categoryID") ?: ""

        rootView = findViewById(R.id.mainView)
        emptyView = findViewById(R.id.noItemLayout)
        progressBar = findViewById(R.id.progressLayout)
        refreshLayout = findViewById(R.id.swipeRefresh)
        refreshLayout.setColorSchemeResources(R.color.primary)

        wallpapers = ArrayList()
        adapter = WallpaperAdapter(this, wallpapers, 2)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = GridLayoutManager(this, resources.getInteger(R.integer.wallpaperColumns))
        layoutManager.spanSizeLookup = WallpaperSpanSizeLookup(WallpaperSpanSizeLookup.FLEXIBLE, this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // ScrollListener kind 1 asks for the next page only while isReady is true.
        recyclerView.addOnScrollListener(ScrollListener(1, this))
        // Pull-to-refresh goes to WallpaperCallback kind 4, the same kind that takes the first
        // page's answer.
        refreshLayout.setOnRefreshListener(WallpaperCallback(this, 4))

        // The spinner goes on before the category request; the first page is asked for only after
        // that request has set the title.
        showLoading(true)
        MyApplication.instance?.addToRequestQueue(ApiHeaderRequest(ApiUrls.categoryUrl, null,
            WallpaperCallback(this, 2), WallpaperCallback(this, 3), 0))
    }

    /** Loads the first page of the category. */
    fun loadWallpapers() {
        // Cleared before the request is queued, so scrolling can't start a second page load
        // alongside this one.
        isReady = false
        showLoading(true)
        // Always offset "0", whatever pageNo holds; e.g. category "3" asks categoryDetailUrl +
        // "3/0".
        val url = ApiUrls.categoryDetailUrl + categoryId + "/" + "0"
        MyApplication.instance?.addToRequestQueue(ApiHeaderRequest(url, null,
            WallpaperCallback(this, 4), WallpaperCallback(this, 0), 1))
    }

    /** Turning the spinner off is posted (DelayedRefreshTask 1), so it runs after this message. */
    fun showLoading(show: Boolean) {
        if (show) {
            refreshLayout.isRefreshing = true
        } else {
            // Even with a delay of 0 the task waits behind the current message, so changes made
            // earlier in the same callback land first.
            Handler(Looper.getMainLooper()).postDelayed(DelayedRefreshTask(this, 1), 0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow only closes this screen; no parent screen is started.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Read by the callbacks before they load; no request uses its value. */
        const val DEFAULT_LIMIT = 6

        /** Loads the next page, from the "no" of the last record loaded. */
        @JvmStatic
        fun loadMore(activity: WallpaperActivity) {
            // Set before queuing, as in loadWallpapers, so the scroll listener can't request the
            // same page twice.
            activity.isReady = false
            // Next pages show the footer progress view, not the pull-to-refresh spinner.
            activity.progressBar.visibility = View.VISIBLE
            // With pageNo "12" and category "3" this asks categoryDetailUrl + "3/12".
            val url = ApiUrls.categoryDetailUrl + activity.categoryId + "/" + activity.pageNo
            MyApplication.instance?.addToRequestQueue(ApiHeaderRequest(url, null,
                WallpaperCallback(activity, 1), WallpaperCallback(activity, 0), 2))
        }
    }
}
