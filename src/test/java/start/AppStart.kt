package start

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.wallpapers.adapter.ImageItemHolder
import app.wallpapers.fragments.HomeFragment
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.R
import com.zennolix.app.arabic.wallpapers.TestHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not a test; surefire's default patterns skip this name): the app starts
 * under Robolectric as Android starts it, the manifest's Application, then the launcher activity, and
 * each screen it hands on to is started from the intent the app itself sent; what they show is printed.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun run() {
        TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = start(launch)
        // The splash screen starts the next activity later, not during setup, so this waits for
        // it. peekNextStartedActivity leaves the intent queued for nextStartedActivity below.
        TestHost.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = start(shadowOf(splash).nextStartedActivity) as MainActivity

        val bar = main.chipNavigationBar
        val tabs = (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text }
        println("  tabs: $tabs, selected: ${(bar.n(bar.selectedItemId) as TextView).text}, pager page ${main.viewPager.currentItem} of ${main.viewPager.adapter!!.count}")

        val home = main.pages[0] as HomeFragment
        // The home list fills in later, so this waits for one item of view type 0; only these are
        // read as wallpapers here.
        TestHost.waitUntil { home.wallpapers.any { it.viewType == 0 } }
        println("  home tab, ${home.sliders.size} sliders: ${home.sliders.map { it.name }}")
        // This cannot be -1, because the wait above ensures at least one such item.
        val first = home.wallpapers.indexOfFirst { it.viewType == 0 }
        home.wallpapers.filter { it.viewType == 0 }.take(6)
            .forEach { println("    #${it.id} ${it.title} (${it.type}${if (it.prime == "yes") ", premium" else ""})") }

        // A tap on the first wallpaper's cell.
        val grid = home.recyclerView
        grid.scrollToPosition(first)
        // A view holder exists only once its row has been laid out, so this waits after scrolling.
        TestHost.waitUntil { grid.findViewHolderForAdapterPosition(first) != null }
        (grid.findViewHolderForAdapterPosition(first) as ImageItemHolder).thumbnail.performClick()
        val details = start(shadowOf(main).nextStartedActivity)
        println("  title: ${details.findViewById<TextView>(R.id.lname).text}, id: ${details.findViewById<TextView>(R.id.ctext1).text}, licence: ${details.findViewById<TextView>(R.id.llicense).text}")
    }

    /** Creates, starts and shows the activity the intent names, as Android does on startActivity. */
    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Any category prints "(launcher)"; the launch intent carries CATEGORY_LAUNCHER.
        println("${type.simpleName} started${intent.categories?.let { " (launcher)" } ?: ""}")
        return activity
    }
}
