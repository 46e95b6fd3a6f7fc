package com.zennolix.app.arabic.wallpapers.Activitys

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.RequestQueue
import com.zennolix.app.arabic.wallpapers.R
import com.zennolix.app.arabic.wallpapers.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenJobTest {
    /** Paths of the requests the app's queue takes, in order, and how many are not finished. */
    private val requested = mutableListOf<String>()
    /**
     * Queued minus finished requests; zero means no request of the queue is still running.
     */
    private var inFlight = 0

    /** Starts the app as Android does: the splash, then the main screen with the intent it sends. */
    private fun openMain(): ActivityController<MainActivity> {
        TestHost.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestHost.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Attached only after the splash has handed over, so the records hold the main screen's
        // requests. The queue belongs to the application, so it outlives the splash.
        MyApplication.instance!!.requestQueue!!.addRequestEventListener { request, event ->
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) { requested.add(URI(request.url).path); inFlight++ }
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight--
        }
        // The main screen is built with the splash's own intent, so whatever the splash passed
        // along reaches it.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun list(main: MainActivity, page: Int): RecyclerView =
        main.pages[page].requireView().findViewById(R.id.recyclerView)

    @Test
    fun opensWithItsPagesAndTheBarAndPagerFollowEachOther() {
        val main = openMain().get()
        assertEquals(5, main.viewPager.adapter!!.count)
        assertEquals(0, main.viewPager.currentItem)
        assertEquals(R.id.action_item1, main.chipNavigationBar.selectedItemId)
        // The home list is loaded before the bar is driven.
        TestHost.waitUntil { list(main, 0).adapter!!.itemCount > 0 }

        // Bar item -> page, as the menu lists them: desktop, GIF, video, categories, home.
        val pageOfItem = linkedMapOf(R.id.action_item3 to 1, R.id.action_item2 to 2, R.id.action_item5 to 3,
            R.id.action_item4 to 4, R.id.action_item1 to 0)
        // linkedMapOf keeps insertion order, so the bar is clicked in the listed order and ends
        // back on home (page 0).
        for ((item, page) in pageOfItem) {
            main.chipNavigationBar.findViewById<View>(item).performClick()
            assertEquals(page, main.viewPager.currentItem)
            // Each list page loads its records once it is shown.
            if (page in 1..3) TestHost.waitUntil { list(main, page).adapter!!.itemCount > 0 }
        }
        // The other direction: moving the pager must move the bar's selection.
        for ((item, page) in pageOfItem) {
            main.viewPager.currentItem = page
            assertEquals(item, main.chipNavigationBar.selectedItemId)
        }
    }

    @Test
    fun sortChoiceSetsTheListsEndpoints() {
        val controller = openMain()
        // On the desktop page both the home list (created with the pager) and the desktop list load.
        controller.get().chipNavigationBar.findViewById<View>(R.id.action_item3).performClick()
        // Both conditions are needed. Two distinct list paths can appear while a slider or
        // category request still runs.
        TestHost.waitUntil { inFlight == 0 && listRequests().size == 2 }
        assertEquals(setOf("/randomWallpaperurl/0", "/desktopWallpaperRandomurl/0"), listRequests())

        for ((card, expected) in listOf(
            R.id.newest to setOf("/recentWallpaperurl/0", "/desktopWallpaperurl/0"),
            R.id.bestSeller to setOf("/randomWallpaperurl/0", "/desktopWallpaperRandomurl/0"))) {
            // Cleared so each choice's set holds only the requests made after it.
            requested.clear()
            controller.get().findViewById<View>(R.id.btnSort).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(card).performClick()
            // The choice rebuilds the screen (controller.get() is then the new one); its lists
            // request in the new order.
            TestHost.waitUntil { inFlight == 0 && listRequests().size >= 2 }
            // A set comparison ignores the order and any repeat of a path; "/0" is the first page
            // of each list.
            assertEquals(expected, listRequests())
        }
    }

    /** The list requests made (sliders and categories left out). */
    private fun listRequests() = requested.filter { it.contains("Wallpaper") }.toSet()

    @Test
    fun drawerEntryOpensTheStoredLink() {
        val main = openMain().get()
        main.findViewById<View>(R.id.btnMenu).performClick()
        // Robolectric draws no frames: step the drawer's slide as each frame's computeScroll would.
        var frames = 0
        // At most 100 frames (1.6 s of looper clock), so a drawer that never opens fails at the
        // assert instead of looping for ever.
        while (!main.drawerLayout.isDrawerOpen(GravityCompat.START) && frames++ < 100) {
            // Moves the looper clock one 16 ms frame so the drawer's timed steps come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            main.drawerLayout.computeScroll()
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START))

        // The link entry is in the navigation header (view 0), not in the menu.
        main.navigationView.getHeaderView(0).findViewById<View>(R.id.navInstagram).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link the splash stored from the server's settings.
        assertEquals(Uri.parse("https://example.org/instagram"), opened.data)
    }
}
