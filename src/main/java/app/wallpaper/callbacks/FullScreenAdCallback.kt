package app.wallpaper.callbacks

import android.view.View
import app.wallpaper.callbacks.AdLoadCallback
import app.wallpaper.callbacks.InterstitialAdCallback
import com.zennolix.app.arabic.wallpapers.Activitys.DesktopActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity

/**
 * Content callback of a shown full-screen ad; mode picks what follows its dismissal and the type of
 * target: 1 DesktopActivity (rewarded download), 2 AdLoadCallback (rewarded details download),
 * 3 and 4 InterstitialAdCallback (details download, set options).
 */
class FullScreenAdCallback(val mode: Int, val target: Any) : O2.r_2() {

    override fun a() {
        // mode decides which cast runs; a target of the wrong type throws ClassCastException.
        when (mode) {
            1 -> {
                val activity = target as DesktopActivity
                // The progress bar is hidden whether or not the reward was earned.
                activity.linearProgressIndicator.visibility = View.GONE
                // Only a rewarded ad unlocks the download.
                if (activity.rewardEarned) {
                    activity.loadImage()
                }
            }
            2 -> {
                val activity = (target as AdLoadCallback).activityHost as WallpaperDetailsActivity
                if (activity.rewardEarned) {
                    saveWallpaper(activity)
                } else {
                    // Without the reward nothing is saved and the loading overlay is hidden.
                    activity.loadingLayout?.visibility = View.GONE
                }
            }
            3 -> {
                // Mode 3 saves without checking rewardEarned.
                saveWallpaper((target as InterstitialAdCallback).activity as WallpaperDetailsActivity)
            }
            else -> {
                ((target as InterstitialAdCallback).activity as WallpaperDetailsActivity).showOptionsDialog()
            }
        }
    }

    /** The details download: image wallpapers are captured with their sticker or saved plain. */
    private fun saveWallpaper(activity: WallpaperDetailsActivity) {
        // position must index wallpapers; for any type other than "image", nothing is done.
        if (activity.wallpapers[activity.position].type == "image") {
            activity.loadingLayout?.visibility = View.VISIBLE
            // A visible sticker container means the sticker must be part of the saved image, so
            // the screen is captured.
            if (activity.draggableContainer?.visibility == View.VISIBLE) {
                WallpaperDetailsActivity.captureScreen(activity)
            } else {
                activity.showBackground()
            }
        }
    }
}
