package listeners

import android.view.View
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperActivity

/**
 * The Retry action of WallpaperActivity's error Snackbar (kind 4, the only one constructed): runs
 * the failed request again, the first page while the list is empty, else the next page.
 */
class RetryClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Throws ClassCastException when the target is not a WallpaperActivity.
        val activity = target as WallpaperActivity
        // An empty list means the first page never arrived, so the retry starts from offset 0.
        if (activity.wallpapers.isEmpty()) {
            activity.loadWallpapers()
        } else {
            WallpaperActivity.loadMore(activity)
        }
    }
}
