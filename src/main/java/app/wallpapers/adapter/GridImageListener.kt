package app.wallpapers.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Watches one half of a double item: kind 0 the home image, 1 the lock-screen image. When either
 * fails to load, the pair can't be set, so its caption and its "set both" footer are hidden; the
 * next bind shows them again.
 */
class GridImageListener(private val kind: Int, private val holder: WallpaperGridHolder) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        Log.e("GridImageListener", "image $kind of a double item failed: $model")
        // kind only labels the log, so both halves hide the same caption and footer.
        holder.header.visibility = View.GONE
        holder.footer.visibility = View.GONE
        // false lets Glide go on to the target's own failure handling.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // false lets the drawable reach the ImageView as usual.
        return false
    }
}
