package app.listeners

import android.content.Intent
import android.view.View
import app.wallpapers.adapter.WallpaperAdapter
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity

/**
 * Click on an item of the simple list (WallpaperAdapter mode 1): opens the wallpaper details at
 * that position, with the whole list. Only kind 2 is constructed.
 */
class PositionClickListener(private val adapter: WallpaperAdapter, private val position: Int, private val kind: Int) : View.OnClickListener {
    /**
     * kind is not read; every click opens the details screen.
     */
    override fun onClick(v: View) {
        val intent = Intent(adapter.context, WallpaperDetailsActivity::class.java)
        // The details screen starts at POSITION within "array", so position must be a valid index
        // into adapter.items.
        intent.putExtra("POSITION", position)
        intent.putExtra("array", adapter.items)
        adapter.context.startActivity(intent)
    }
}
