package com.zennolix.app.arabic.wallpapers.lists

import com.zennolix.app.arabic.wallpapers.TestHost.serverDown
import com.zennolix.app.arabic.wallpapers.TestHost.waitFor
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.wallpapers.adapter.WallpaperAdapter
import app.wallpapers.fragments.GifListFragment
import app.wallpapers.fragments.HomeFragment
import app.wallpapers.fragments.WallpaperGridFragment
import com.android.volley.RequestQueue
import com.zennolix.app.arabic.wallpapers.Activitys.DoubleActivity
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication
import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperActivity
import com.zennolix.app.arabic.wallpapers.R
import com.zennolix.app.arabic.wallpapers.TestHost
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import com.google.android.material.R.id.snackbar_action

/** Issue 13: the desktop, GIF and video tabs, the category list and the double list. */
@RunWith(RobolectricTestRunner::class)
class WallpaperListsJobTest {

    @Before
    fun host() {
        // A landscape phone: one row of wallpapers is taller than a list, so every list can scroll.
        RuntimeEnvironment.setQualifiers("land")
        TestHost.start()
    }

    /** The app's start: the splash reads the key and stores the settings, then opens MainActivity. */
    private fun start(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var main: Intent? = null
        waitFor { main = shadowOf(splash).nextStartedActivity; main != null }
        return main!!
    }

    private fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, start()).setup().get()

    /** One page of a route as the server answers it. */
    private fun server(route: String): List<JSONObject> {
        // TestHost's server, read directly with the app's key, so expected lists come from the
        // same records the app is served.
        val connection = URL("http://127.0.0.1:8089/$route").openConnection() as HttpURLConnection
        connection.setRequestProperty("x-api-key", TestHost.API_KEY)
        val page = JSONArray(connection.inputStream.bufferedReader().readText())
        return (0 until page.length()).map { page.getJSONObject(it) }
    }

    private fun ids(records: List<JSONObject>) = records.map { it.getString("image_id") }

    private fun ofType(type: String, records: List<JSONObject>) = ids(records.filter { it.getString("type") == type })

    /** The image ids the list's adapter shows. */
    private fun shown(list: RecyclerView) = (list.adapter as WallpaperAdapter).items!!.map { it.imageId!! }

    private fun recycler(screen: View) = screen.findViewById<RecyclerView>(R.id.recyclerView)

    /** A tap on a bottom bar item; returns the view of the page it shows. */
    private fun tab(main: MainActivity, item: Int, page: Int): View {
        main.findViewById<View>(item).performClick()
        // Fails early if the item shows a page other than the one whose view is read.
        assertEquals(page, main.viewPager.currentItem)
        return main.pages[page].requireView()
    }

    /** A finger swipes up the list, past its end. */
    private fun scrollToEnd(list: RecyclerView) {
        // All events share one down time and are 10 ms apart. Twenty moves of 400 px (8000 px in
        // 200 ms) end as a fling.
        val t = SystemClock.uptimeMillis()
        val x = list.width / 2f
        // 10 px above the bottom, so the down lands inside the list.
        val y = list.height - 10f
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..20) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 400, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, y - 8000, 0))
    }

    /**
     * A pull to refresh, handed to the listener as SwipeRefreshLayout does once its spinner has
     * settled (that animation only ends when something draws the screen, which nothing does here).
     */
    private fun pull(screen: View) {
        val layout = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // A private field of the library, found by its name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun tabsShowTheServersListsPageAndRefresh() {
        // A portrait phone: one row of GIFs or videos doesn't fill a list.
        RuntimeEnvironment.setQualifiers("port")
        val main = launchMain()

        // Desktop: loads when first shown, one column, next page from the number of items held.
        val desktop = tab(main, R.id.action_item3, 1)
        val desktopList = recycler(desktop)
        waitFor { shown(desktopList).size == 6 }
        assertEquals(1, (desktopList.layoutManager as GridLayoutManager).spanCount)
        assertEquals(ids(server("desktopWallpaperRandomurl/0")), shown(desktopList))
        scrollToEnd(desktopList)
        waitFor { shown(desktopList).size == 12 }
        // The second page is asked for at offset 6, the six items held, and the first page is
        // kept.
        assertEquals(ids(server("desktopWallpaperRandomurl/0") + server("desktopWallpaperRandomurl/6")), shown(desktopList))
        pull(desktop)
        // A pull empties the list at once, before the first page comes back.
        assertEquals(0, shown(desktopList).size)
        waitFor { shown(desktopList).size == 6 }

        // GIF: the GIFs of the wallpaper list, in the grid of the stored column count. The first
        // page holds one; while the list can't scroll down, the next pages follow without a scroll.
        val pages = server("randomWallpaperurl/0") + server("randomWallpaperurl/6") + server("randomWallpaperurl/12")
        // The test relies on the first page holding exactly one GIF and one video.
        assertEquals(listOf(1, 1), listOf("gif", "video").map { ofType(it, pages.take(6)).size })
        val gif = tab(main, R.id.action_item2, 2)
        val gifList = recycler(gif)
        val gifs = ofType("gif", pages)
        // Three GIFs in the first eighteen records; the list must stop paging with exactly these.
        assertEquals(3, gifs.size)
        waitFor { shown(gifList) == gifs }
        assertEquals(main.resources.getInteger(R.integer.wallpaperColumns), (gifList.layoutManager as GridLayoutManager).spanCount)
        pull(gif)
        assertEquals(0, shown(gifList).size)
        waitFor { shown(gifList) == gifs }

        // Video: the same, paged from the "no" of the last record read.
        val video = tab(main, R.id.action_item5, 3)
        val videoList = recycler(video)
        val videos = ofType("video", pages)
        assertEquals(3, videos.size)
        waitFor { shown(videoList) == videos }
        pull(video)
        assertEquals(0, shown(videoList).size)
        waitFor { shown(videoList) == videos }
    }

    @Test
    fun desktopTabOffersRetryForAFailedPageAndRetryAsksForThatPage() {
        val main = launchMain()
        val desktop = main.pages[1] as WallpaperGridFragment
        // Looked up each time: null while no snackbar is shown.
        val snackbar = { main.findViewById<TextView>(snackbar_action) }
        // Home's own load ends before the outage, so only the desktop request fails.
        waitFor { (main.pages[0] as HomeFragment).wallpapers.size > 1 }

        // The first page fails: the load ends (no spinner, ready) and offers Retry, which loads it.
        val page = serverDown { tab(main, R.id.action_item3, 1).also { waitFor { snackbar() != null } } }
        assertTrue(desktop.isReady)
        assertFalse(page.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
        snackbar()!!.performClick()
        val list = recycler(page)
        // Retry loads the first page and removes the snackbar.
        waitFor { shown(list).size == 6 && snackbar() == null }

        // A next page fails: Retry asks for that page, not the first one again.
        serverDown {
            scrollToEnd(list)
            waitFor { snackbar() != null }
        }
        snackbar()!!.performClick()
        waitFor { shown(list).size == 12 }
        // No page is repeated: offset 6 was asked for, not 0.
        assertEquals(ids(server("desktopWallpaperRandomurl/0") + server("desktopWallpaperRandomurl/6")), shown(list))
    }

    @Test
    fun categoryListShowsItsWallpapersUnderItsNameAndRefreshes() {
        // As a category slider opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), WallpaperActivity::class.java).putExtra("categoryID", "1")
        // Run for its effect: the splash stores the settings the category screen reads.
        start()
        val category = Robolectric.buildActivity(WallpaperActivity::class.java, intent).setup().get()
        val list = recycler(category.window.decorView)
        val records = ids(server("categoryDetailurl/1/0"))
        waitFor { shown(list) == records }
        // single() also fails unless exactly one category has id 1.
        val name = server("categoryurl").single { it.getString("category_id") == "1" }.getString("category_name")
        assertEquals(name, category.title)
        pull(category.window.decorView)
        assertEquals(0, shown(list).size)
        waitFor { shown(list) == records }
    }

    @Test
    fun doubleListFromTheDrawerShowsTheServersPairsAndPages() {
        val main = launchMain()
        // Runs the drawer item's action as a tap would.
        main.navigationView.menu.performIdentifierAction(R.id.nav_double, 0)
        val double = Robolectric.buildActivity(DoubleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = recycler(double.window.decorView)
        waitFor { shown(list).size == 6 }
        assertEquals(ids(server("recentDualWallpaperurl/0")), shown(list))
        scrollToEnd(list)
        waitFor { shown(list).size == 12 }
        assertEquals(ids(server("recentDualWallpaperurl/0") + server("recentDualWallpaperurl/6")), shown(list))
        pull(double.window.decorView)
        assertEquals(0, shown(list).size)
        waitFor { shown(list).size == 6 }
    }

    @Test
    fun aPageThatComesBackEmptyLeavesTheListAsItIs() {
        val main = launchMain()

        // Desktop tab: its third page is empty; the page ends (no progress bar, ready for more).
        val desktopPage = tab(main, R.id.action_item3, 1)
        val desktopList = recycler(desktopPage)
        waitFor { shown(desktopList).size == 6 }
        scrollToEnd(desktopList)
        waitFor { shown(desktopList).size == 12 }
        val before = shown(desktopList)
        var answered = false
        // An empty page changes nothing to wait for, so the wait is on the offset-12 request
        // finishing.
        MyApplication.instance!!.requestQueue!!.addRequestFinishedListener(
            RequestQueue.RequestFinishedListener<Any> { if (it.url.endsWith("desktopWallpaperRandomurl/12")) answered = true })
        scrollToEnd(desktopList)
        waitFor { answered }
        // Then two seconds of main-looper time pass before the list is checked unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(before, shown(desktopList))
        assertEquals(View.GONE, desktopPage.findViewById<View>(R.id.progressLayout).visibility)
        assertTrue((main.pages[1] as WallpaperGridFragment).isReady)

        // GIF tab: one row fills the list, so the next page waits for a scroll past its end; then
        // the pages follow until the list can scroll again, and the last page is empty.
        val gifPage = tab(main, R.id.action_item2, 2)
        val gifList = recycler(gifPage)
        val gif = main.pages[2] as GifListFragment
        waitFor { shown(gifList).isNotEmpty() && gif.isReady }
        // In landscape one GIF row fills the list, so no page follows without a scroll.
        assertEquals(ofType("gif", server("randomWallpaperurl/0")), shown(gifList))
        scrollToEnd(gifList)
        waitFor { gif.isReady }
        val gifs = shown(gifList)
        assertEquals(3, gifs.size)
        scrollToEnd(gifList)
        // Read right after the scroll: the next page's load has begun.
        assertFalse(gif.isReady)
        waitFor { gif.isReady }
        assertEquals(gifs, shown(gifList))
        // An empty page after items shows no empty view.
        assertEquals(View.GONE, gifPage.findViewById<View>(R.id.noItemLayout).visibility)

        // Double list: its third page is empty.
        main.navigationView.menu.performIdentifierAction(R.id.nav_double, 0)
        val double = Robolectric.buildActivity(DoubleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val doubleList = recycler(double.window.decorView)
        waitFor { shown(doubleList).size == 6 }
        scrollToEnd(doubleList)
        waitFor { shown(doubleList).size == 12 }
        val pairs = shown(doubleList)
        scrollToEnd(doubleList)
        // The empty third page still starts a load, and the load then ends.
        assertFalse(double.isReady)
        waitFor { double.isReady }
        assertEquals(pairs, shown(doubleList))
        assertEquals(View.GONE, double.loadMoreLayout!!.visibility)

        // Category list: category 1 has one page; the next is empty and shows no empty view.
        val category = Robolectric.buildActivity(WallpaperActivity::class.java,
            Intent(main, WallpaperActivity::class.java).putExtra("categoryID", "1")).setup().get()
        val categoryList = recycler(category.window.decorView)
        waitFor { shown(categoryList).isNotEmpty() && category.isReady }
        val wallpapers = shown(categoryList)
        scrollToEnd(categoryList)
        assertFalse(category.isReady)
        waitFor { category.isReady }
        assertEquals(wallpapers, shown(categoryList))
        assertEquals(View.GONE, category.progressBar.visibility)
        assertEquals(View.GONE, category.emptyView.visibility)
    }
}
