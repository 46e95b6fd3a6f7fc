package app.wallpapers.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a double (home and lock screen) item, mode 0 of WallpaperAdapter, which sets every
 * view right after building it.
 */
class WallpaperGridHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Reading any of these before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var thumbnail: ImageView // the lock-screen image
    lateinit var image: ImageView // the home-screen image
    lateinit var label: View // the "set both" button
    /**
     * GridImageListener hides header and footer when either image fails to load.
     */
    lateinit var header: View
    lateinit var footer: View
}
