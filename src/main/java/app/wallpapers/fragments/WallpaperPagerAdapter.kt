/*
 * Builds each sheet page on demand as a plain RecyclerView that is itself the page object, so
 * isViewFromObject compares by identity and destroyItem removes that same view. Count, titles and
 * pages are all read from menuHelper.items at call time, and pick() hands a tapped sticker's URL
 * to Glide, which delivers the drawable to DetailsCallback.
 */
package app.wallpapers.fragments

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.menu.MenuHelper
import app.network.NetworkChecker
import app.wallpaper.callbacks.DetailsCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.zennolix.app.arabic.wallpapers.R
import config.Config
import handlers.PngCategoryListener

/**
 * The sticker sheet's pages: one tab per PNG category of [menuHelper], each a grid of its
 * stickers. A tapped sticker is loaded at the overlay's size into DetailsCallback, which puts it
 * on the wallpaper and closes the sheet.
 */
class WallpaperPagerAdapter(private val menuHelper: MenuHelper, private val activity: Activity) : PagerAdapter() {

    /**
     * Each entry of menuHelper.items must be a PngCategory; any other type fails the cast.
     */
    private fun category(position: Int) = menuHelper.items[position] as PngCategoryListener.PngCategory

    override fun getCount(): Int = menuHelper.items.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun getPageTitle(position: Int): CharSequence {
        val category = category(position)
        // The title follows app_lang: "ar" shows nameAr, anything else name.
        return if (activity.getString(R.string.app_lang) == "ar") category.nameAr else category.name
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val grid = RecyclerView(activity)
        // Three stickers per row.
        grid.layoutManager = GridLayoutManager(activity, 3)
        grid.adapter = StickerAdapter(category(position).images)
        container.addView(grid)
        return grid
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    // The categories may arrive after the sheet opened: every page is then built again.
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    private fun pick(url: String) {
        // The sticker is loaded bounded to a square of size by size pixels, whatever its own
        // dimensions.
        val size = NetworkChecker(activity, 5).getSize()
        @Suppress("UNCHECKED_CAST")
        Glide.with(activity).load(url).override(size, size).into(DetailsCallback(4, menuHelper) as Target<Drawable>)
    }

    private inner class StickerAdapter(val images: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val density = parent.resources.displayMetrics.density
            val image = ImageView(parent.context)
            // Each cell is 96 dp high with 8 dp padding on every side: at density 3.0 that is 288
            // px and 24 px.
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (96 * density).toInt())
            val padding = (8 * density).toInt()
            image.setPadding(padding, padding, padding, padding)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The thumbnail and the picked sticker use this same URL.
            val url = Config.baseUrl + "/images/" + images[position]
            val image = holder.itemView as ImageView
            Glide.with(activity).load(url).into(image)
            // Set on every bind, so a recycled cell picks the URL it now shows.
            image.setOnClickListener { pick(url) }
        }

        override fun getItemCount(): Int = images.size
    }
}
