/*
 * Binds a list of Wallpaper items to a RecyclerView in one of three modes fixed at construction.
 * Mode 0 shows paired grid images and mode 1 a simple image per item. Mode 2 is a mixed feed in
 * which each item's own viewType picks a double thumbnail, a slider or a single thumbnail.
 * getItemViewType passes the item type to onCreateViewHolder only in mode 2, and onBindViewHolder
 * switches on the mode again to cast the holder it expects. Clicks go to PositionClickListener,
 * WallpaperClickListener or ItemClickListener with the bound position.
 */
package app.wallpapers.adapter

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.quote.Wallpaper
import app.ui.ApiUrls
import com.bumptech.glide.util.Executors
import app.network.NetworkChecker
import app.listeners.PositionClickListener
import com.squareup.picasso.Picasso
import config.Config
import com.bumptech.glide.Glide
import com.zennolix.app.arabic.wallpapers.R
import app.wallpaper.callbacks.DrawableCacheTarget
import app.config.AppConfig
import app.util.StringUtils
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class WallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by SliderHolder and the click listeners, several of which cast it to Activity, so it is
     * expected to be one.
     */
    val context: Context
    /**
     * The adapter mode, distinct from the per-item view type that onCreateViewHolder receives as
     * its parameter.
     */
    val viewType: Int
    /**
     * Every count, bind and click path dereferences it with !!, so it must be set before the
     * RecyclerView asks for items.
     */
    var items: ArrayList<Wallpaper>?
    var sliderList: Any? = ArrayList<Any>()
    var networkChecker: NetworkChecker? = null

    constructor(
        context: Context,
        items: ArrayList<Wallpaper>?,
        viewType: Int
    ) : super() {
        this.viewType = viewType
        this.context = context
        this.items = items
        val sharedPreferenceSelected = context.getSharedPreferences("status_app", Activity.MODE_PRIVATE)
        sharedPreferenceSelected.edit()
        // sliderList stays empty until the home tab hands its sliders in. It is only read by
        // SliderHolder.
        if (viewType != 2) {
            // Every mode except 2 gets a NetworkChecker; the two-argument constructor below never
            // creates one, so it stays null there.
            networkChecker = NetworkChecker(context, 5)
        }
    }

    constructor(context: Context, items: ArrayList<Wallpaper>?) : super() {
        // Fixed to mode 1, the simple image list.
        viewType = 1
        this.context = context
        this.items = items
        val sharedPreferenceSelected = context.getSharedPreferences("status_app", Activity.MODE_PRIVATE)
        sharedPreferenceSelected.edit()
    }

    public override fun getItemCount(): Int {
        // All modes return the item count; in mode 2, slider entries are counted like any other
        // item.
        return when (viewType) {
            0 -> items!!.size
            1 -> items!!.size
            else -> items!!.size
        }
    }

    public override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // In mode 2 the item's own type reaches onCreateViewHolder; other modes get the
            // default 0, which is ignored there.
            2 -> items!![position].viewType
            else -> super.getItemViewType(position)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // this.viewType is the adapter mode, and the bare viewType below is the per-item type,
        // used only in mode 2. For example, a mode 2 item with viewType 3 inflates inflate_slider
        // into a SliderHolder.
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.inflate_duo_images, parent, false)
                // The grid holder's views are assigned here after construction rather than looked
                // up by the holder itself.
                val wallpaperHolder = WallpaperGridHolder(view)
                wallpaperHolder.thumbnail = view.findViewById(R.id.duo_thumbnail)
                wallpaperHolder.image = view.findViewById(R.id.image)
                wallpaperHolder.label = view.findViewById(R.id.label)
                wallpaperHolder.header = view.findViewById(R.id.header)
                wallpaperHolder.footer = view.findViewById(R.id.footer)
                wallpaperHolder
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.simple_item_layout, parent, false)
                ImageHolder(view)
            }
            else -> when (viewType) {
                2 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.double_item_layout, parent, false)
                    DoubleImageHolder(view)
                }
                3 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.inflate_slider, parent, false)
                    SliderHolder(this, view)
                }
                // Type 0 and any unknown type both get the single item layout.
                0 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.single_item_layout, parent, false)
                    ImageItemHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.single_item_layout, parent, false)
                    ImageItemHolder(view)
                }
            }
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            1 -> {
                val view = holder as ImageHolder
                val imageView = view.image
                Glide.with(context).load(Config.BASE_URL + "/images/" + items!![position]).centerCrop().into(imageView)
                imageView.setOnClickListener(PositionClickListener(this@WallpaperAdapter, position, 2))
            }
            0 -> {
                val view = holder as WallpaperGridHolder
                // Header and footer are reset to visible on every bind, since the holder may be a
                // reused one.
                view.footer.visibility = ViewGroup.VISIBLE
                view.header.visibility = ViewGroup.VISIBLE
                val imageView = view.image
                val thumbnail = view.thumbnail
                val context = this.context as Activity
                // The main image loads upload and the thumbnail loads modeImage, both from
                // /images/duo/. Each is sized to its view's current width and height and has its
                // own GridImageListener index.
                Glide.with(context).load(Config.BASE_URL + "/images/duo/" + items!![position].upload).placeholder(ApiUrls.loadDrawable(context, R.drawable.all_round_cornor_gray)).override(imageView.width, imageView.height).centerCrop().listener(GridImageListener(0, view)).into(imageView)
                Glide.with(context.applicationContext).load(Config.BASE_URL + "/images/duo/" + items!![position].modeImage).placeholder(ApiUrls.loadDrawable(context, R.drawable.all_round_cornor_gray)).override(thumbnail.width, thumbnail.height).centerCrop().listener(GridImageListener(1, view)).into(thumbnail)
                // In this mode only the label carries a click listener.
                view.label.setOnClickListener(WallpaperClickListener(position, view, this@WallpaperAdapter))
            }
            else -> {
                // Each item carries its own layout type in this mode
                val itemType = items!![position].viewType
                // Glide's main-thread executor is handed to the cache-target loads below.
                val executor = Executors.mainThreadExecutor()
                val context = this.context as Activity
                if (itemType == 2) {
                    val wallpaperHolder = holder as DoubleImageHolder
                    val imageView = wallpaperHolder.thumbnail
                    val badge = wallpaperHolder.badge
                    val request = Glide.with(context).load(Config.BASE_URL + "/images/thumbnails/tn_" + items!![position].upload)
                    // The same URL is requested twice: once through Glide into
                    // DrawableCacheTarget(1), then through Picasso into the view.
                    request.into(DrawableCacheTarget(1), null, executor)
                    val updatedImage = Picasso.get().load(Config.BASE_URL + "/images/thumbnails/tn_" + items!![position].upload)
                    updatedImage.placeholder(ApiUrls.loadDrawable(context, R.drawable.bg_shape))
                    updatedImage.centerCrop(Gravity.CENTER)
                    updatedImage.fit()
                    updatedImage.into(imageView)
                    // The string resource language picks the badge side: "ar" pins it to the
                    // parent's left, and any other value to the right.
                    val languageToLoad = context.resources.getString(R.string.language)
                    val themeLayoutParams = badge.layoutParams as RelativeLayout.LayoutParams
                    var rtl = RelativeLayout.ALIGN_PARENT_RIGHT
                    if (languageToLoad == "ar") {
                        rtl = RelativeLayout.ALIGN_PARENT_LEFT
                    }
                    themeLayoutParams.addRule(rtl)
                    badge.layoutParams = themeLayoutParams
                    // The badge shows only for prime "yes" and is then hidden again for premium
                    // users, so premium users never see it.
                    if ((items!![position]).prime == "yes") (badge).visibility = ViewGroup.VISIBLE else (badge).visibility = ViewGroup.GONE
                    if (AppConfig.isPremium) {
                        (badge).visibility = ViewGroup.GONE
                    }
                    imageView.setOnClickListener(ItemClickListener(this@WallpaperAdapter, position, 0))
                } else {
                    // Only type 0 is bound past this point; a slider item (type 3) or any other
                    // type returns without binding.
                    if (items!![position].viewType != 0) {
                        return
                    }
                    val holderView = holder as ImageItemHolder
                    val imageUrl: String
                    val badge = holderView.badge
                    val image = holderView.image
                    // thumStatus "0" selects the separate file thum under /images/thum/. Any other
                    // value uses the tn_ thumbnail of upload; for example, thumStatus "1" with
                    // upload "a.jpg" builds from BASE_URL, "/images/thumbnails/tn_" and "a.jpg".
                    if (items!![position].thumStatus == "0") {
                        imageUrl = StringUtils.buildPath(
                            Config.BASE_URL,
                            "/images/thum/",
                            items!![position].thum
                        )
                    } else {
                        imageUrl = StringUtils.buildPath(
                            Config.BASE_URL,
                            "/images/thumbnails/tn_",
                            items!![position].upload
                        )
                    }
                    val thumbnail = holderView.thumbnail
                    val request = Glide.with(context).load(imageUrl)
                    request.into(DrawableCacheTarget(2), null, executor)
                    val updatedImage = Picasso.get().load(imageUrl)
                    updatedImage.placeholder(ApiUrls.loadDrawable(context, R.drawable.all_round_cornor_gray))
                    updatedImage.centerCrop(Gravity.CENTER)
                    updatedImage.fit()
                    updatedImage.into(thumbnail)
                    val languageToLoad = context.resources.getString(R.string.language)
                    val rtl: Int
                    if (languageToLoad == "ar") {
                        rtl = RelativeLayout.ALIGN_PARENT_LEFT
                    } else {
                        rtl = RelativeLayout.ALIGN_PARENT_RIGHT
                    }
                    val themeLayoutParams = badge.layoutParams as RelativeLayout.LayoutParams
                    themeLayoutParams.addRule(rtl)
                    badge.layoutParams = themeLayoutParams
                    val themeLP = image.layoutParams as RelativeLayout.LayoutParams
                    themeLP.addRule(rtl)
                    // The video marker image takes the same side rule as the badge and is also
                    // pinned to the bottom.
                    themeLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    image.layoutParams = themeLP
                    if (items!![position].prime == "yes") (badge).visibility = ViewGroup.VISIBLE else (badge).visibility = ViewGroup.GONE
                    if (AppConfig.isPremium) {
                        (badge).visibility = ViewGroup.GONE
                    }
                    // Items of type "image" hide the marker; every other type shows the videocam
                    // icon on it.
                    if (items!![position].type == "image") {
                        (image).visibility = ViewGroup.GONE
                    } else {
                        (image).setImageResource(R.drawable.ic_videocam_white_36dp)
                        (image).visibility = ViewGroup.VISIBLE
                    }
                    // Clicks use type 1, which opens the details or video screen rather than the
                    // desktop screen used by the double layout.
                    thumbnail.setOnClickListener(ItemClickListener(this@WallpaperAdapter, position, 1))
                }
            }
        }
    }
}
