/*
 * Supplies ViewPager pages in one of two modes, set by which secondary constructor is called. Mode
 * 0 draws wallpaper previews for the details activity with Glide, and mode 1 draws category tiles
 * from a list with Picasso. The source object holds the data: in mode 0 the activity's wallpapers
 * list gives the page count and per-page fields, and in mode 1 the list itself does. Each page
 * view is inflated in instantiateItem, added to the container and returned as the page key, which
 * isViewFromObject matches and destroyItem removes.
 */
package app.wallpaper.callbacks

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity
import com.zennolix.app.arabic.wallpapers.R
import app.quote.CategoryItem
import config.Config
import app.config.AppConfig
import app.ui.ApiUrls
import app.listeners.PremiumBadgeClickListener
import app.wallpapers.adapter.CategoryClickListener
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.squareup.picasso.Picasso
import jp.wasabeef.glide.transformations.BlurTransformation

/** Pager adapter for wallpaper previews (mode 0) and the category grid (mode 1). */
class ImagePagerAdapter private constructor(val mode: Int, @JvmField val context: Context, val source: Any, val inflater: LayoutInflater) : PagerAdapter() {

    // The owning screen under the name the page callbacks use (mode 0: the details activity).
    @JvmField
    val activity: Any = source

    /**
     * The mode 0 constructor gets its inflater from the context's system service and stores the
     * activity as source, so the page count follows that activity's wallpapers list.
     */
    constructor(activity: WallpaperDetailsActivity, context: Context) : this(0, context, activity, context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

    /**
     * The mode 1 constructor uses the activity as both context and inflater source. Every element
     * of data must be a CategoryItem, because instantiateItem casts each one.
     */
    constructor(activity: Activity, data: ArrayList<*>) : this(1, activity, data, LayoutInflater.from(activity))

    /**
     * The count is read from the source on every call rather than cached.
     */
    override fun getCount(): Int = when (mode) {
        0 -> (source as WallpaperDetailsActivity).wallpapers.size
        else -> (source as ArrayList<*>).size
    }

    /**
     * Mode 0 compares by identity; mode 1 uses ==, which for a View also comes down to identity
     * because View uses Object's equals.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = when (mode) {
        0 -> view === `object`
        else -> view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (mode) {
            0 -> {
                val view = inflater.inflate(R.layout.wallpaper_preview_item_demo, container, false)
                val imageViewLayout = view.findViewById<FrameLayout>(R.id.imageViewLayout)
                val wallpaperPreview = view.findViewById<ImageView>(R.id.wallpaper_preview)
                val wpd = source as WallpaperDetailsActivity
                // Every page that is built overwrites previewView, so it points at the last page
                // built, which need not be the page on screen.
                wpd.previewView = wallpaperPreview
                val adClickableLayer = view.findViewById<RelativeLayout>(R.id.adClickableLayer)
                val adCornerLabel = view.findViewById<ImageView>(R.id.adCornerLabel)
                val progressIndicator = view.findViewById<LinearProgressIndicator>(R.id.progressIndicator)
                // The corner label's click goes to PremiumBadgeClickListener with action 5 and
                // this adapter.
                adCornerLabel.setOnClickListener(PremiumBadgeClickListener(5, this))
                // The ad corner shows only for prime "yes" and a non-premium user.
                if ((wpd.wallpapers.get(position).prime == "yes" && !AppConfig.isPremium)) {
                    adCornerLabel.setVisibility(View.VISIBLE)
                } else {
                    adCornerLabel.setVisibility(View.GONE)
                }
                // The thumbnail and locked state are this page's own, like the full image.
                val thumb = (if ((wpd.wallpapers.get(position).thumbMode == "0")) (Config.baseUrl + "/images/thum/" + wpd.wallpapers.get(position).thumbUrl) else (Config.baseUrl + "/images/thumbnails/tn_" + wpd.wallpapers.get(position).thumbName))
                // Locked means blurFlag "0" with a non-empty blurPath; the blurred thumbnail is
                // shown while the blurPath image loads into the custom target.
                val showLocked = (wpd.wallpapers.get(position).blurFlag == "0") && (wpd.wallpapers.get(position).blurPath != "")
                // For thumbMode "0" and thumbUrl "a.jpg", the thumb URL is baseUrl +
                // "/images/thum/a.jpg"; any other mode with thumbName "b.jpg" gives baseUrl +
                // "/images/thumbnails/tn_b.jpg". Locked pages draw that thumbnail right away with
                // a blur of radius 5 and sampling 15.
                if (showLocked) {
                    (Glide.with(MyApplication.instance!!).load(thumb)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 15)))
                        .placeholder(ApiUrls.loadDrawable(context, R.drawable.ic_locker_white)) as RequestBuilder<Drawable>)
                        .into(wallpaperPreview)
                    // The second request loads the blurPath image into ImageLoadTarget, which is
                    // handed this page's position, thumbnail URL, ad layer, progress bar and
                    // preview view.
                    Glide.with(context).load(Config.baseUrl + "/images/" + wpd.wallpapers.get(position).blurPath)
                        .into(ImageLoadTarget(this@ImagePagerAdapter, position, thumb, adClickableLayer, progressIndicator, wallpaperPreview))
                } else {
                    // Unlocked pages load the full image by thumbName. Until it arrives, the
                    // blurred thumbnail is shown as Glide's thumbnail request, with cross-fade
                    // turned off, and ImageLoadListener gets this page's ad layer and progress
                    // bar.
                    val fullRequest = Glide.with(context).load(Config.baseUrl + "/images/" + wpd.wallpapers.get(position).thumbName)
                    val thumbRequest = Glide.with(MyApplication.instance!!).load(thumb)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 15)))
                    val transitionOptions = DrawableTransitionOptions()
                    transitionOptions.crossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false))
                    ((fullRequest.thumbnail(thumbRequest.transition(transitionOptions))
                        .placeholder(ApiUrls.loadDrawable(context, R.drawable.ic_locker_white)) as RequestBuilder<Drawable>).centerCrop() as RequestBuilder<Drawable>)
                        .listener(ImageLoadListener(this@ImagePagerAdapter, adClickableLayer, progressIndicator, position))
                        .into(wallpaperPreview)
                }
                // This check reads the wallpaper at the activity's current position, not this
                // page's position. So the set button and the premium visibility follow the current
                // wallpaper, while the listener still receives this page's position and views.
                if ((wpd.wallpapers.get(wpd.position).blurFlag == "0") && (wpd.wallpapers.get(wpd.position).blurPath != "")) {
                    wpd.setButton.setOnClickListener(WallpaperToggleClickListener(this@ImagePagerAdapter, position, wallpaperPreview, adClickableLayer, progressIndicator))
                } else {
                    // The wallpaper button replaces the premium button, and its label takes the
                    // dark surface colour.
                    wpd.findViewById<RelativeLayout>(R.id.getPremiumButton).setVisibility(View.GONE)
                    wpd.findViewById<RelativeLayout>(R.id.wallpaperButton).setVisibility(View.VISIBLE)
                    wpd.findViewById<TextView>(R.id.tv_setTxtLabelColor).setTextColor(ContextCompat.getColor(wpd, R.color.colorOnSurfaceBackgroundDark))
                }
                // Every page that is built replaces the share button's listener, so the last page
                // built owns it.
                wpd.shareButton.setOnClickListener(BlurToggleClickListener(this, position, wallpaperPreview))
                // The imageViewLayout view is added with -1 (MATCH_PARENT) for width and height
                // and returned as the page key, so destroyItem later removes this same view.
                container.addView(imageViewLayout, -1, -1)
                imageViewLayout
            }

            else -> {
                val viewDem = inflater.inflate(R.layout.wallpaper_category_view, container, false)
                val wallpaperPreviewDem = viewDem.findViewById<ImageView>(R.id.categoryImage)
                val adClickableLayerDem = viewDem.findViewById<RelativeLayout>(R.id.categoryLayout)
                // cir and item below are the same CategoryItem at this position; the cast throws
                // if data holds anything else.
                val items = source as ArrayList<*>
                val cir = items.get(position) as CategoryItem
                val catNameView = viewDem.findViewById<TextView>(R.id.tv_SetCatName)
                val activityContext = context as Activity
                // An app_lang of exactly "ar" shows nameAr; any other value shows name.
                val isArabic = activityContext.getResources().getString(R.string.app_lang) == "ar"
                val item = items.get(position) as CategoryItem
                catNameView.setText(if (isArabic) item.nameAr else item.name)
                // An img of "c.png" loads baseUrl + "/images/c.png". The image is fitted to the
                // view and center-cropped, with the loader drawable shown until it arrives.
                val request = Picasso.get().load(Config.baseUrl + "/images/" + cir.img)
                request.placeholder(ApiUrls.loadDrawable(activityContext, R.drawable.image_loader))
                request.centerCrop(Gravity.CENTER)
                request.fit()
                request.into(wallpaperPreviewDem)
                // CategoryClickListener receives this tile's item, action 0 and this adapter.
                adClickableLayerDem.setOnClickListener(CategoryClickListener(cir, 0, this))
                container.addView(viewDem)
                viewDem
            }
        }
    }

    /**
     * Both modes remove the view that instantiateItem returned as the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        when (mode) {
            0 -> container.removeView(item as View)
            else -> container.removeView(item as View)
        }
    }
}
