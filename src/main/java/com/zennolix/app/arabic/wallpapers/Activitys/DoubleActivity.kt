package com.zennolix.app.arabic.wallpapers.Activitys

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.quote.Wallpaper
import app.ui.ApiUrls
import app.wallpaper.callbacks.ApiHeaderRequest
import app.wallpaper.callbacks.DoubleActivityCallback
import app.wallpaper.callbacks.DoubleActivityRunnable
import app.wallpaper.callbacks.ScrollListener
import app.wallpapers.adapter.WallpaperAdapter
import com.zennolix.app.arabic.wallpapers.R

/**
 * The double wallpapers (a home and a lock screen image each), newest first. The first page is
 * answered by DoubleActivityCallback 1; scrolling to the end loads the next page from the last
 * "no" (DoubleActivityCallback 0, then TaskRunnable 25 a second later).
 */
class DoubleActivity : AppCompatActivity() {

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var noItemView: View? = null
    var loadMoreLayout: View? = null
    var wallpapers: ArrayList<Wallpaper>? = null
    var adapter: WallpaperAdapter? = null
    /** True while no request runs; ScrollListener 0 loads the next page only then. */
    var isReady: Boolean = true
    /** Offset of the next page: the "no" of the last record loaded. */
    var offset: String = defaultOffset

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_double)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // setSupportActionBar just above makes this non-null.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        noItemView = findViewById(R.id.noItemLayout)
        loadMoreLayout = findViewById(R.id.progressLayout)
        swipeRefreshLayout = findViewById(R.id.swipeRefresh)
        swipeRefreshLayout!!.setColorSchemeResources(R.color.primary)

        wallpapers = ArrayList()
        adapter = WallpaperAdapter(this, wallpapers, 0)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // One wallpaper per row, unlike the grid tabs.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(ScrollListener(0, this))
        // Pull-to-refresh uses the same callback kind as the first page, 1.
        swipeRefreshLayout!!.setOnRefreshListener(DoubleActivityCallback(this, 1))

        loadWallpapers()
    }

    /** Loads the first page. */
    fun loadWallpapers() {
        // isReady stays false until the callback answers, so scrolling to the end cannot start a
        // second request.
        isReady = false
        showRefresh(true)
        val callback = DoubleActivityCallback(this, 1)
        MyApplication.instance?.addToRequestQueue(
            ApiHeaderRequest(ApiUrls.recentDualWallpaperUrl + defaultOffset, null, callback, callback, 3))
    }

    /** Loads the next page, from the "no" of the last record loaded. */
    fun loadMore() {
        isReady = false
        // Later pages show the footer spinner rather than the pull-to-refresh spinner.
        loadMoreLayout!!.visibility = View.VISIBLE
        val callback = DoubleActivityCallback(this, 0)
        // One callback object serves as both the listener and the error listener.
        MyApplication.instance?.addToRequestQueue(
            ApiHeaderRequest(ApiUrls.recentDualWallpaperUrl + offset, null, callback, callback, 4))
    }

    /** Turning the spinner off is posted (DoubleActivityRunnable 1), so it runs after this message. */
    fun showRefresh(refresh: Boolean) {
        if (refresh) {
            swipeRefreshLayout!!.isRefreshing = true
        } else {
            // The handler is bound to the main looper, so the spinner is always changed on the
            // main thread.
            Handler(Looper.getMainLooper()).postDelayed(DoubleActivityRunnable(this, 1), 0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, the same as back.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Offset of the first page. */
        const val defaultOffset = "0"
    }
}
