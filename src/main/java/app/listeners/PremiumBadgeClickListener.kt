package app.listeners

import android.view.View
import app.wallpaper.callbacks.ImagePagerAdapter
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity

/**
 * A merged click listener; kind 5 is the premium badge on a details page (ImagePagerAdapter),
 * which offers the premium plans.
 */
class PremiumBadgeClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind is not checked: target must be an ImagePagerAdapter whose activity is a
        // WallpaperDetailsActivity, or a cast throws ClassCastException.
        val adapter = target as ImagePagerAdapter
        (adapter.activity as WallpaperDetailsActivity).premiumDialog.showPremiumDialog()
    }
}
