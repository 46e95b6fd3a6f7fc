/*
 * Reacts to a result passed to c by attaching two callbacks to the loaded object and then calling
 * its b method, with adType deciding which activity the host must be. Each branch stores a
 * FullScreenAdCallback or VideoWallpaperCallback in the object's c.y field before calling b with
 * the activity and a second listener.
 */
package app.wallpaper.callbacks

import com.google.android.gms.internal.ads.vc
import com.zennolix.app.arabic.wallpapers.Activitys.DesktopActivity
import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity

class AdLoadCallback(val activityHost: androidx.appcompat.app.AppCompatActivity, val adType: Int) : a3.b_2() {

    private fun onAdShown(ad: O2.i) = Unit

    private fun onAdDismissed(ad: O2.i) = Unit

    private fun onAdClicked(ad: O2.i) = Unit

    override fun b(ad: O2.i) {
    }

    /**
     * adType picks the cast: 0 needs a DesktopActivity host, 1 a VideoWallpaperActivity, and any
     * other value a WallpaperDetailsActivity; a host of another type throws ClassCastException. A
     * null argument reaches the !! in each branch and throws NullPointerException.
     */
    override fun c(ad: Any?) {
        val loadedAd = ad as vc?
        when (adType) {
            0 -> {
                val activity = activityHost as DesktopActivity
                loadedAd!!.c.y = FullScreenAdCallback(1, activity)

                val callback = RewardListener(29, activity)
                loadedAd.b(activity, callback)
            }
            1 -> {
                val activity = activityHost as VideoWallpaperActivity
                loadedAd!!.c.y = VideoWallpaperCallback(activity, 1)

                val callback =  MainCallbacks(1, activity)

                loadedAd.b(activity, callback)
            }
            else -> {
                val activity = activityHost as WallpaperDetailsActivity
                // On the details screen the callbacks get this object rather than the activity;
                // MainCallbacks mode 2 later reads activityHost back from it to set rewardEarned.
                val client = this
                loadedAd!!.c.y = (FullScreenAdCallback(2, client))
                loadedAd.b(activity,  MainCallbacks(2, client))
            }
        }
    }
}
