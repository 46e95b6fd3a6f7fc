/*
 * Receives a bitmap from Glide as a CustomTarget and shows it on a DesktopActivity: it sets the
 * image, hides the progress bar, writes the pixel size and reveals three layouts passed in by the
 * caller. Clearing the load does nothing.
 */
package app.wallpaper.callbacks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zennolix.app.arabic.wallpapers.Activitys.DesktopActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DesktopImageCallback(
    val activity: DesktopActivity,
    val sizeView: TextView,
    val infoLayout: LinearLayout,
    val buttonsLayout: LinearLayout,
    val footerLayout: LinearLayout
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(drawable: Drawable?) {
    }

    // Bind image into ImageView when loaded
    override fun onResourceReady(resource: Bitmap, animation: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        // Glide can deliver after the activity is gone; the check then skips every view update, so
        // the layouts keep the visibility they had.
        if (!activity.isDestroyed) {
            activity.imageView.setImageBitmap(bitmap)

            // Hide progress indicator when image loads
            activity.linearProgressIndicator.visibility = View.GONE

            // Show size after loading
            val info = bitmap.width.toString() + " x " + bitmap.height
            // For a 1080 by 1920 bitmap the text reads "1080 x 1920".
            sizeView.text = info

            // Make sure UI is visible
            infoLayout.visibility = View.VISIBLE
            buttonsLayout.visibility = View.VISIBLE
            footerLayout.visibility = View.VISIBLE
        }
    }
}
