package app.wallpapers.fragments

import com.zennolix.app.arabic.wallpapers.TestHost.serverDown
import com.zennolix.app.arabic.wallpapers.TestHost.waitFor
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.quote.Wallpaper
import app.wallpapers.adapter.ImageItemHolder
import app.wallpapers.adapter.SliderHolder
import app.config.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity
import com.zennolix.app.arabic.wallpapers.R
import com.zennolix.app.arabic.wallpapers.TestHost
import config.Config
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration
import com.google.android.material.R.id.snackbar_action
import com.google.android.material.R.id.snackbar_text

/** The home tab inside the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private lateinit var activity: MainActivity

    /** What the splash leaves (the key, hide = 1, SORT_BY), then the main screen; its first page is home. */
    private fun openHome(): HomeFragment {
        // TestHost is started before anything reads Config or preferences; the key is set by hand
        // because the splash doesn't run here.
        TestHost.start()
        Config.apiKey = TestHost.API_KEY
        val prefs = AppPreferences(RuntimeEnvironment.getApplication(), 23)
        prefs.putInt(1, "hide")
        prefs.putString("SORT_BY", "RANDOM")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.pages[0] as HomeFragment
    }

    /** The image ids of the server's random-order page at [offset], asked directly. */
    private fun serverPage(offset: Int): List<String> {
        // Asks the server directly with the same key, so the expected ids don't depend on the
        // app's own parsing.
        val connection = URL("${Config.baseUrl}/randomWallpaperurl/$offset").openConnection()
        connection.setRequestProperty("x-api-key", TestHost.API_KEY)
        val page = JSONArray(connection.getInputStream().reader().readText())
        return (0 until page.length()).map { page.getJSONObject(it).getString("image_id") }
    }

    /** The ids after the slider row. */
    private fun ids(home: HomeFragment) = home.wallpapers.drop(1).map { it.id }

    @Test
    fun slidersThenFirstPageInTheGrid() {
        val home = openHome()
        TestHost.waitUntil { home.wallpapers.size > 1 }

        // The slider row (the server's four sliders, with their dots) comes first and spans the
        // row; the server's first page follows in half-width cells that show their thumbnails.
        val grid = home.recyclerView
        // viewType 3 marks the slider row.
        assertEquals(3, home.wallpapers[0].viewType)
        assertEquals(serverPage(0), ids(home))
        val slider = grid.findViewHolderForAdapterPosition(0) as SliderHolder
        val cell = grid.findViewHolderForAdapterPosition(1) as ImageItemHolder
        assertEquals(4, slider.viewPager.adapter!!.count)
        assertEquals(4, slider.itemView.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // The slider spans the grid's full inner width; image cells take under half of it.
        assertEquals(grid.width - grid.paddingLeft - grid.paddingRight, slider.itemView.width)
        assertTrue(cell.itemView.width < grid.width / 2)
        waitFor { cell.thumbnail.drawable is BitmapDrawable }

        // The slider turns its page every five seconds.
        val page = slider.viewPager.currentItem
        // Moves the main looper's clock forward 5 s. The index wraps, e.g. page 3 → 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals((page + 1) % 4, slider.viewPager.currentItem)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val home = openHome()
        TestHost.waitUntil { home.wallpapers.size > 1 }
        val first = ids(home)

        // 10000 px overshoots any first page, so the list reaches its end.
        home.recyclerView.scrollBy(0, 10000)
        waitFor { home.wallpapers.size > first.size + 1 }

        // The second request asks from the last record's "no": the server's next page follows.
        assertEquals(first + serverPage(6), ids(home))
        assertEquals(View.GONE, home.progressBar.visibility)
    }

    @Test
    fun tappingAnImageOpensTheDetailsWithTheList() {
        val home = openHome()
        TestHost.waitUntil { home.wallpapers.size > 1 }
        // Picks a free image whose holder is bound, so the tap opens details without a premium
        // dialog.
        val position = (1 until home.wallpapers.size).first {
            home.wallpapers[it].type == "image" && home.wallpapers[it].prime == "no" &&
                home.recyclerView.findViewHolderForAdapterPosition(it) != null
        }

        (home.recyclerView.findViewHolderForAdapterPosition(position) as ImageItemHolder).thumbnail.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperDetailsActivity::class.java.name, intent.component!!.className)
        // The position counts the slider row, matching the index into the list sent with it.
        assertEquals(position, intent.getIntExtra("POSITION", -1))
        val list = intent.getSerializableExtra("array") as ArrayList<*>
        assertEquals(home.wallpapers.map { it.id }, list.map { (it as Wallpaper).id })
    }

    private fun snackbarShown() = activity.findViewById<TextView>(snackbar_text) != null

    @Test
    fun serverDownShowsRetryThatReloads() {
        // The home is opened while the server is off, so every first request fails.
        val home = serverDown {
            openHome().also { TestHost.waitUntil { snackbarShown() } }
        }
        assertEquals(activity.getString(R.string.slow_internet), activity.findViewById<TextView>(snackbar_text).text.toString())
        assertTrue(home.wallpapers.isEmpty())

        // The server is back: Retry loads the first page.
        activity.findViewById<TextView>(snackbar_action).performClick()
        // Retry reloads the first page, slider row included.
        TestHost.waitUntil { home.wallpapers.size > 1 }
        assertEquals(serverPage(0), ids(home))
    }

    @Test
    fun retryAfterAFailedNextPageAsksForThatPage() {
        val home = openHome()
        TestHost.waitUntil { home.wallpapers.size > 1 }
        val first = ids(home)

        // The next page fails; with the server back, Retry asks for that page, not the first.
        serverDown {
            // Only the next-page request runs while the server is off; the first page is already
            // loaded.
            home.recyclerView.scrollBy(0, 10000)
            TestHost.waitUntil { snackbarShown() }
        }
        activity.findViewById<TextView>(snackbar_action).performClick()
        waitFor { home.wallpapers.size > first.size + 1 }

        assertEquals(first + serverPage(6), ids(home))
        // Exactly one slider row remains: retrying a next page doesn't add another.
        assertEquals(listOf(3), home.wallpapers.map { it.viewType }.filter { it == 3 })
    }
}
