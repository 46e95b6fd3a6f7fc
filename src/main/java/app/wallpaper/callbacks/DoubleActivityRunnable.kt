/*
 * Runs one delayed step on a DoubleActivity: mode 0 loads wallpapers and any other mode stops the
 * swipe-refresh spinner.
 */
package app.wallpaper.callbacks

import com.zennolix.app.arabic.wallpapers.Activitys.DoubleActivity

class DoubleActivityRunnable(val activity: DoubleActivity, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.loadWallpapers()
            else -> activity.swipeRefreshLayout!!.isRefreshing = false
        }
    }
}
