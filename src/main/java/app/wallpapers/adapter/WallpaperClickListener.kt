package app.wallpapers.adapter

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zennolix.app.arabic.wallpapers.R
import config.Config
import java.io.IOException

/**
 * The "set both" button of a double item: sets the item's first image (upload) as the home screen
 * wallpaper and its second (modeImage) as the lock screen, both from /images/duo/. The button is
 * disabled until both are set.
 */
class WallpaperClickListener(
    private val position: Int,
    private val holder: WallpaperGridHolder,
    private val adapter: WallpaperAdapter,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // items must not be null, and the position captured when this listener was made must still
        // index the list.
        val wallpaper = adapter.items!![position]
        // The button is disabled first so that a second tap can't start another pair while this
        // one loads.
        holder.label.isEnabled = false
        // The home half loads first, and its target carries the lock-screen image name.
        load(wallpaper.upload, HalfTarget(WallpaperManager.FLAG_SYSTEM, wallpaper.modeImage))
    }

    private fun load(name: String?, target: HalfTarget) {
        Glide.with(adapter.context).asBitmap().load(Config.BASE_URL + "/images/duo/" + name).into(target)
    }

    /** Sets one screen; then loads the lock-screen half (next), or reports when none is left. */
    private inner class HalfTarget(private val screen: Int, private val next: String?) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            try {
                // true allows backup, and screen is the single flag for this half.
                WallpaperManager.getInstance(adapter.context).setBitmap(resource, null, true, screen)
            } catch (e: IOException) {
                e.printStackTrace()
                // A failed write re-enables the button and skips the rest. If the lock write
                // fails, the home screen stays changed.
                holder.label.isEnabled = true
                return
            }
            if (screen == WallpaperManager.FLAG_SYSTEM) {
                load(next, HalfTarget(WallpaperManager.FLAG_LOCK, null))
            } else {
                holder.label.isEnabled = true
                Toast.makeText(adapter.context, adapter.context.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show()
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Either half failing to load re-enables the button, with no toast.
            holder.label.isEnabled = true
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
