/*
 * Handles a tap on a wallpaper in WallpaperAdapter by reading the item at the stored position from
 * adapter.items at click time. Premium wallpapers are blocked for non-premium users with the intro
 * dialog; otherwise a screen is started. clickType 0 opens the desktop screen with three fields.
 * Any other value opens the details or video screen and also passes the whole list and the
 * position.
 */
package app.wallpapers.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.PremiumDialog
import com.zennolix.app.arabic.wallpapers.Activitys.DesktopActivity
import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity
import app.config.AppConfig

class ItemClickListener(private val adapter: WallpaperAdapter, private val position: Int, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // position is fixed when the row is bound, while items is read at click time, so
                // both must still refer to the same list; items must also be non-null.
                val isPrime = adapter.items!![position].prime == "yes"
                val context = adapter.context as Activity
                // The gate needs both prime equal to "yes" and AppConfig.isPremium false; any
                // other prime value is treated as free.
                if (isPrime && !AppConfig.isPremium) {
                    val premiumDialog = PremiumDialog(context)
                    premiumDialog.showIntroDialog()
                } else {
                    val intent = Intent(context, DesktopActivity::class.java)
                    intent.putExtra("IMAGE", adapter.items!![position].upload)
                    intent.putExtra("AUTHOR", adapter.items!![position].author)
                    intent.putExtra("LINK", adapter.items!![position].authorLink)
                    context.startActivity(intent)
                }
            }
            else -> {
                val isPrime = adapter.items!![position].prime == "yes"
                val context = adapter.context as Activity
                if (isPrime && !AppConfig.isPremium) {
                    val premiumDialog = PremiumDialog(context)
                    premiumDialog.showIntroDialog()
                } else {
                    val intent: Intent
                    // Both branches receive POSITION and the full list below; the video screen
                    // also gets the item's fields as separate extras.
                    if (adapter.items!![position].type == "image") {
                        intent = Intent(context, WallpaperDetailsActivity::class.java)

                    } else {
                        intent = Intent(context, VideoWallpaperActivity::class.java)
                        intent.putExtra("IMAGE_ID", adapter.items!![position].id)
                        intent.putExtra("IMAGE", adapter.items!![position].upload)
                        intent.putExtra("NAME", adapter.items!![position].name)
                        intent.putExtra("TYPE", adapter.items!![position].type)
                        intent.putExtra("PRIME", adapter.items!![position].prime)
                        intent.putExtra("AUTHOR", adapter.items!![position].author)
                        intent.putExtra("LINK", adapter.items!![position].authorLink)
                    }
                    intent.putExtra("POSITION", position)
                    intent.putExtra("array", adapter.items)
                    context.startActivity(intent)
                }
            }
        }
    }

}
