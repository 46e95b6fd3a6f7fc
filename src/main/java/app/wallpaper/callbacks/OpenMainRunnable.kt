package app.wallpaper.callbacks

import android.app.Activity
import android.content.Intent
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity

/**
 * A Runnable posted to the UI thread; kind 27 leaves the splash: it opens the main screen and
 * finishes the splash, so back does not return to it.
 */
class OpenMainRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        // target must be an Activity, or the cast throws a ClassCastException.
        val activity = target as Activity
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
