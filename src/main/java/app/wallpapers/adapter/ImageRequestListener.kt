package app.wallpapers.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import app.wallpaper.callbacks.DetailsCallback
import app.wallpaper.callbacks.ThumbnailLoadTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity
import config.Config

/**
 * A merged Glide listener; kind 2 watches a locked page's full image: once it shows, the
 * progress views go and the same image is loaded as a bitmap for setting and saving
 * (DetailsCallback 1).
 */
class ImageRequestListener(val kind: Int, val callback: ThumbnailLoadTarget) : RequestListener<Drawable> {

    /**
     * A failure leaves the progress views visible; false passes the error on to the target.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        callback.layout.visibility = View.GONE
        callback.progress.visibility = View.GONE
        val adapter = callback.holder
        // adapter.activity must be a WallpaperDetailsActivity, and callback.position must index
        // its wallpapers.
        val activity = adapter.activity as WallpaperDetailsActivity
        // The cast to Target<Bitmap> is unchecked because of type erasure and is not verified at
        // run time.
        @Suppress("UNCHECKED_CAST")
        Glide.with(adapter.context).asBitmap().load(Config.baseUrl + "/images/" + activity.wallpapers[callback.position].imageUpload)
            .into(DetailsCallback(1, this) as Target<Bitmap>)
        // false: the drawable still reaches the page's ImageView.
        return false
    }
}
