/*
 * Shows one wallpaper picked from a list passed in the launching intent: a pager page, a
 * background colour or thumbnail, a draggable sticker, title and license text, and buttons wired
 * to listener objects built with this activity. onCreate sets up every view and field in order:
 * content view first, then helpers, the one-item wallpaper list, and finally the listeners and
 * image requests. The fields are public, so those listener and callback objects can reach them.
 * Saving goes through captureScreen, which puts the sticker over the wallpaper with
 * fitToBackground and then calls saveBitmap; when there is no sticker it calls showBackground,
 * which saves the plain wallpaper. wallpaperBitmap must be set before any of these save paths run,
 * because each one dereferences it.
 */
package com.zennolix.app.arabic.wallpapers.Activitys

import adconfig.AdRequestConfig
import admob.AdCallback
import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.appcompat.app.AppCompatActivity
import callbacks.RequestErrorListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import app.quote.FavoritesDatabase
import app.config.AppPreferences
import app.config.NightMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennolix.app.arabic.wallpapers.R
import com.zennolix.app.arabic.wallpapers.Utils.ClickableViewPager
import com.zennolix.app.arabic.wallpapers.Utils.DraggableContainerView
import androidx.core.content.ContextCompat
import config.Config
import com.bumptech.glide.util.Executors
import handlers.PngCategoryListener
import app.ui.ApiUrls
import app.ui.PremiumDialog
import app.menu.MenuHelper
import interstitial.InterstitialAdManager
import app.wallpaper.callbacks.ApiHeaderRequest
import app.wallpaper.callbacks.ImageCallback
import app.wallpaper.callbacks.ImagePagerAdapter
import app.wallpaper.callbacks.InterstitialAdCallback
import app.wallpaper.callbacks.LoadCallback
import app.wallpaper.callbacks.OptionClickListener
import app.wallpaper.callbacks.PageChangeListener
import app.wallpaper.callbacks.SheetCallback
import app.wallpaper.callbacks.WallpaperDetailsClickListener
import app.quote.Wallpaper
import app.network.NetworkChecker
import androidx.core.app.ActivityCompat
import app.config.AppConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class WallpaperDetailsActivity : AppCompatActivity() {
    /**
     * After onCreate this holds exactly one item, the wallpaper selected in the intent, so
     * wallpapers[position] with position 0 is that wallpaper.
     */
    lateinit var wallpapers: ArrayList<Wallpaper>
    var backgroundColor = 0
    /**
     * Index into SplashActivity.cachedLists for the next cached sticker; it moves forward each
     * time a cached sticker is used and wraps to 0.
     */
    var stickerIndex = 0
    var adsShow = false
    var menuHelper: MenuHelper? = null
    @JvmField
    var position = 0
    @JvmField
    var preferences: AppPreferences? = null
    lateinit var loadingLayout: RelativeLayout
    var backgroundLayout: RelativeLayout? = null
    lateinit var draggableContainer: DraggableContainerView
    /**
     * Wraps the lateinit field: assigning null throws NullPointerException through !!, and reading
     * before findViewById assigns it throws UninitializedPropertyAccessException.
     */
    var draggableContainerView: DraggableContainerView?
        get() = draggableContainer
        set(value) { draggableContainer = value!! }
    lateinit var favoriteManager: FavoritesDatabase
    lateinit var licenseIcon: ImageView
    lateinit var licenseText: TextView
    var toolbar: Toolbar? = null
    lateinit var screenHelper: NetworkChecker
    lateinit var shareButton: ImageButton
    lateinit var setButton: ImageButton
    var downloadButton: ImageButton? = null
    var backButton: ImageButton? = null
    var infoButton: ImageButton? = null
    var favoriteButton: ImageButton? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var titleText: TextView
    var wallpaperPager: ClickableViewPager? = null
    lateinit var infoDialog: Dialog
    /**
     * Assigned only on the pre-Android-10 save path, where the JPEG is written to a plain file.
     */
    var savedFile: File? = null
    /**
     * Looks the wallpaper id up in favoriteManager; the plain icon also clears the colour filter
     * so an earlier red tint does not remain.
     */
    fun updateFavoriteIcon(wallpaper: Wallpaper) {
        if (favoriteManager!!.isFavorite(wallpaper.id)) {
            favoriteButton!!.setImageResource(R.drawable.ic_favorite_active)
            favoriteButton!!.setColorFilter(Color.parseColor("#FF4E62"))
        } else {
            favoriteButton!!.setImageResource(R.drawable.favorite)
            favoriteButton!!.colorFilter = null
        }
    }

    /**
     * The loading overlay made visible here is hidden again at the end of saveBitmap.
     */
    fun showBackground() {
        loadingLayout!!.visibility = View.VISIBLE
        saveBitmap(wallpaperBitmap)
    }

    /**
     * On Android 10 and later it writes through MediaStore; on older versions it writes a file
     * directly and asks the media scanner to index it. Only IOException is caught.
     */
    fun saveBitmap(bitmapFinal: Bitmap?) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = contentResolver
                val values = ContentValues()
                values.put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    wallpapers[position].id + "-" + System.currentTimeMillis() + ".jpg"
                )
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name)
                )
                // insert returns the Uri of the new, still empty media row; openOutputStream below
                // writes the JPEG bytes into it.
                val imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                Toast.makeText(this, "" + resources.getString(R.string.set_wallpaper_text), Toast.LENGTH_SHORT).show()
                preferences!!.getString("Ads_status")!!.equals("true")

                val fos = resolver.openOutputStream(imageUri!!)
                // Quality 100 is the highest JPEG setting. JPEG has no alpha channel, so any
                // transparency in the bitmap is lost.
                bitmapFinal!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos!!.flush()
                fos.close()
            } else {
                val dest =
                    File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/" + getString(
                        R.string.app_name
                    ))

                // mkdir creates only the last path level and does nothing when the folder already
                // exists.
                dest.mkdir()
                // The random UUID gives each save a fresh name, so repeated saves of one wallpaper
                // never overwrite each other.
                savedFile = File(dest, wallpapers[position].id + "-" + UUID.randomUUID() + ".jpg")

                if (savedFile!!.exists()) savedFile!!.delete()
                val out = FileOutputStream(savedFile)
                bitmapFinal!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()

                // Without this broadcast, galleries on these older versions would not list the new
                // file until a later scan.
                val mediaScanIntent =
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile))
                sendBroadcast(mediaScanIntent)

                preferences!!.getString("Ads_status")!!.equals("true")

                Toast.makeText(this, resources.getString(R.string.set_wallpaper_text), Toast.LENGTH_SHORT).show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Runs after a successful write and after a caught IOException alike, so the overlay does
        // not stay on screen.
        loadingLayout!!.visibility = View.GONE
    }

    // Scales the wallpaper to the overlay's width, draws the overlay centred on it,
    // then scales the result back to the wallpaper's original size.
    fun fitToBackground(source: Bitmap): Bitmap {
        // Example: a 1080-wide overlay on a 2000x3000 wallpaper gives scaleFactor 0.54 and a
        // 1080x1620 background. A 1920-tall overlay then gets top = -150, so it overhangs and is
        // clipped. The composite is scaled back to 2000x3000.
        val scaleFactor = source.width.toFloat() / wallpaperBitmap!!.width
        val newWidth = Math.round(wallpaperBitmap!!.width * scaleFactor)
        val newHeight = Math.round(wallpaperBitmap!!.height * scaleFactor)
        val scaledBackground = Bitmap.createScaledBitmap(wallpaperBitmap!!, newWidth, newHeight, true)
        val left = (scaledBackground.width - source.width) / 2
        val top = (scaledBackground.height - source.height) / 2
        val right = left + source.width
        val bottom = top + source.height
        val canvas = Canvas(scaledBackground)
        canvas.drawBitmap(
            source, Rect(0, 0, source.width, source.height),
            Rect(left, top, right, bottom), null
        )
        return Bitmap.createScaledBitmap(
            scaledBackground, wallpaperBitmap!!.width,
            wallpaperBitmap!!.height, true
        )
    }

    @JvmField
    var wallpaperBitmap: Bitmap? = null
    @JvmField
    var secondBlurShown = false
    @JvmField
    var previewView: ImageView? = null
    @JvmField
    var blurStep = 0
    lateinit var premiumDialog: PremiumDialog

    /**
     * All three rows get an OptionClickListener built with the same dialog, but each with its own
     * code: 2, 3 or 4.
     */
    fun showOptionsDialog() {
        val view = layoutInflater.inflate(R.layout.layout_options_wall, null)
        val optionsDialog = Dialog(this, R.style.SheetDialog)
        optionsDialog.setContentView(view)
        (optionsDialog.findViewById<View>(R.id.options1) as LinearLayout).setOnClickListener(OptionClickListener(this, optionsDialog, 2))
        (optionsDialog.findViewById<View>(R.id.options2) as LinearLayout).setOnClickListener(OptionClickListener(this, optionsDialog, 3))
        (optionsDialog.findViewById<View>(R.id.options3) as LinearLayout).setOnClickListener(OptionClickListener(this, optionsDialog, 4))
        optionsDialog.show()
    }

    /**
     * Returns true on Android 13 and later without asking, or when WRITE_EXTERNAL_STORAGE is
     * already granted. Otherwise it starts the asynchronous permission request with request code 1
     * and returns false, so the caller does not proceed at that point.
     */
    fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1
        )
        return false
    }

    var position1 = 0


    var interstitialAd: InterstitialAdManager? = null
    @JvmField
    var rewardEarned = false

    // The preloaded interstitial (InterstitialAdCallback 0 stores it; the set and download
    // buttons show it once and clear it).
    @JvmField
    var preloadedAd: a3.a_2? = null
    // True while the page shows the record's second (mode) image instead of its full image.
    @JvmField
    var showingBlurImage = false
    // Which option of the set dialog was picked: 1 home, 2 lock, 3 both (read by DelayedTask).
    @JvmField
    var whichWallpaper = 0

    /**
     * The info dialog is dismissed first, so its window is not left attached to a finishing
     * activity.
     */
    override fun onBackPressed() {
        if (infoDialog!!.isShowing) {
            infoDialog!!.dismiss()
        }
        finish()
        super.onBackPressed()
    }

    /**
     * setContentView must come before every findViewById, and the one-item wallpapers list must be
     * filled before updateFavoriteIcon and the pager adapter read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.instance
        NightMode.apply()
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        setContentView(R.layout.activity_wallpaper_details)
        toolbar = findViewById(R.id.toolbar)
        title = " "
        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        favoriteManager = FavoritesDatabase(this, 1)
        screenHelper = NetworkChecker(this, 5)
        preferences = AppPreferences(this, 23)

        premiumDialog = PremiumDialog(this)
        menuHelper = MenuHelper()
        menuHelper!!.activity = this
        menuHelper!!.items = ArrayList()
        val events = ArrayList<Wallpaper>()
        // Queues a request on the application's request queue; its response goes to
        // PngCategoryListener, which holds the menuHelper created above.
        val requestHelper = ApiHeaderRequest(
            ApiUrls.categoryPngUrl,
            null,
            PngCategoryListener(menuHelper),
            RequestErrorListener(15),
            13
        )
        MyApplication.instance?.addToRequestQueue(requestHelper)
        MenuHelper.currentItem = 0
        preferences!!.getString("Ads_status")!!.equals("true")
        val addButton = findViewById<LinearLayout>(R.id.addButton)
        backButton = findViewById(R.id.back_button)
        favoriteButton = findViewById(R.id.favorite_button)
        this.shareButton = findViewById(R.id.shareButton)
        setButton = findViewById(R.id.setButton)
        downloadButton = findViewById(R.id.downloadButton)
        infoButton = findViewById(R.id.infoButton)
        loadingLayout = findViewById(R.id.relativeLL)
        backgroundLayout = findViewById(R.id.relativeRelativel)
        draggableContainerView = findViewById(R.id.resizableContainer)
        val layout = findViewById<LinearLayout>(R.id.addButton)
        val abIcon: TextView = findViewById(R.id.ab_icon)
        val tagSettings: TextView = findViewById(R.id.tagSettings)
        val shareApp: TextView = findViewById(R.id.shareApp)
        val rateApp: TextView = findViewById(R.id.rateApp)
        val moreApps: TextView = findViewById(R.id.moreApp)
        val privacyPolicy: TextView = findViewById(R.id.privacyPolicy)
        val exitApp: TextView = findViewById(R.id.exitApp)
        val versionLayout = findViewById<RelativeLayout>(R.id.versionLayout)
        val imageProfile = findViewById<RelativeLayout>(R.id.imageProfile)
        val imageView = findViewById<CardView>(R.id.sponsored_ad_icon)
        val adIcon = findViewById<ImageView>(2131362165)
        val admobImg = findViewById<LinearLayout>(R.id.nativeAdmobAd)
        val appLogo = findViewById<ImageView>(R.id.appIconLogo)
        val appName = findViewById<ImageView>(R.id.appName)
        licenseIcon = findViewById<ImageView>(R.id.licenseIcon)
        titleText = findViewById<TextView>(R.id.lname)
        licenseText = findViewById<TextView>(R.id.llicense)

        val intent = intent
        // If the "array" extra is missing, casting null to a non-null list throws. If POSITION is
        // outside the list, the index below throws IndexOutOfBoundsException.
        val wallpaperList = intent.getSerializableExtra("array") as ArrayList<Wallpaper>
        val selectedPosition = intent.getIntExtra("POSITION", 0)
        // Only the selected wallpaper is kept, so the pager gets a single page and position 0
        // refers to it.
        this@WallpaperDetailsActivity.wallpapers = ArrayList<Wallpaper>()
        this@WallpaperDetailsActivity.wallpapers.add(wallpaperList[selectedPosition])
        this@WallpaperDetailsActivity.position = 0

        backButton!!.setOnClickListener(WallpaperDetailsClickListener(this, 0))
        updateFavoriteIcon(this@WallpaperDetailsActivity.wallpapers[this@WallpaperDetailsActivity.position])
        favoriteButton!!.setOnClickListener(WallpaperDetailsClickListener(this, 4))
        // Only premium users see the download button, though its click listener is attached in
        // every case.
        if (AppConfig.isPremium) {
            downloadButton!!.visibility = View.VISIBLE
        }
        downloadButton!!.setOnClickListener(WallpaperDetailsClickListener(this, 5))
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(WallpaperDetailsClickListener(this, 6))
        // Starts the sheet collapsed; tapping relativeArrow triggers WallpaperDetailsClickListener
        // code 3.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.rootLayout) as RelativeLayout)
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheetBehavior!!.setBottomSheetCallback(SheetCallback())
        findViewById<RelativeLayout>(R.id.relativeArrow).setOnClickListener(WallpaperDetailsClickListener(this, 3))
        wallpaperPager = findViewById<ClickableViewPager>(R.id.wallpaperPager)
        val pagerAdapter = ImagePagerAdapter(this, this@WallpaperDetailsActivity)
        wallpaperPager!!.adapter = pagerAdapter
        wallpaperPager!!.setCurrentItem(this@WallpaperDetailsActivity.position)

        wallpaperPager!!.adapter!!.notifyDataSetChanged()
        wallpaperPager!!.setOffscreenPageLimit(1)
        wallpaperPager!!.addOnPageChangeListener(PageChangeListener(1, this))

        val infoView = layoutInflater.inflate(R.layout.activity_wallpaper_details_info, null as ViewGroup?)
        infoDialog = Dialog(this, R.style.SheetDialog)
        infoDialog!!.setContentView(infoView)
        val infoText = infoDialog!!.findViewById<TextView>(R.id.tvpath)
        (infoDialog!!.findViewById<View>(R.id.cross) as ImageView).setOnClickListener(WallpaperDetailsClickListener(this, 1))
        infoText.setOnClickListener(WallpaperDetailsClickListener(this, 2))

        // An empty colour string means the background comes from a downloaded thumbnail.
        // thumbnailType "0" uses /images/thum/<thumbnail>; any other value uses
        // /images/thumbnails/tn_<image>. The bitmap is delivered on the main thread to
        // ImageCallback code 1.
        if (wallpapers[this@WallpaperDetailsActivity.position].color == "") {
            val imageUrl = if (wallpapers[this@WallpaperDetailsActivity.position].thumbnailType == "0") {
                Config.baseUrl + "/images/thum/" + wallpapers[this@WallpaperDetailsActivity.position].thumbnail
            } else {
                Config.baseUrl + "/images/thumbnails/tn_" + wallpapers[this@WallpaperDetailsActivity.position].image
            }
            val requestBuilder = Glide.with(MyApplication.instance!!).asBitmap().load(imageUrl)
            requestBuilder.into(ImageCallback(this, 1) as Target<Bitmap>, null, Executors.mainThreadExecutor())
        } else {
            // Color.parseColor throws IllegalArgumentException when the string is not a recognised
            // colour.
            backgroundColor = Color.parseColor(wallpapers[this@WallpaperDetailsActivity.position].color)
            // blendColors drops the alpha channel, so the status bar becomes 70% background and
            // 30% black. For example, (255,128,64) becomes (178,89,44).
            val overlayColor = Color.argb(76, 0, 0, 0)
            window.statusBarColor = blendColors(backgroundColor, overlayColor)
            backgroundLayout!!.setBackgroundColor(backgroundColor)
        }

        titleText!!.text = wallpapers[this@WallpaperDetailsActivity.position].title
        // An empty license chooses the not_attribute text and icon; any other value chooses
        // with_attribute. Both strings are parsed as HTML.
        if (wallpapers[this@WallpaperDetailsActivity.position].license == "") {
            licenseText!!.text = Html.fromHtml(resources.getString(R.string.not_attribute))
            licenseIcon!!.setImageResource(R.drawable.permission_post)
        } else {
            licenseIcon!!.setImageResource(R.drawable.imageposter_icon_promis)
            licenseText!!.text = Html.fromHtml(resources.getString(R.string.with_attribute))
        }

        titleText!!.setOnClickListener(WallpaperDetailsClickListener(this, 7))
        licenseText!!.setOnClickListener(WallpaperDetailsClickListener(this, 8))

        // Stickers are used only when stickerType is "0". A non-empty stickerImage is downloaded
        // as a square sized by screenHelper.getSize(); an empty one takes the next cached
        // drawable. Any other type hides sticker2LL and shows stickerLL instead.
        if (wallpapers[this@WallpaperDetailsActivity.position].stickerType == "0") {
            if (wallpapers[this@WallpaperDetailsActivity.position].stickerImage != "") {
                val immgurlsticker = Config.baseUrl + "/images/" + wallpapers[this@WallpaperDetailsActivity.position].stickerImage
                val builder = Glide.with(MyApplication.instance!!).load(immgurlsticker)
                val dimension = screenHelper!!.getSize()
                val requestBuilder = builder.override(dimension, dimension)
                requestBuilder.into(ImageCallback(this, 2) as Target<Drawable>, null, Executors.mainThreadExecutor())
            } else {
                val stickerView = draggableContainerView!!.stickerView
                // cachedLists must be non-empty and stickerIndex must be within its range, or this
                // throws. With 3 cached stickers, an index of 2 becomes 0 after this use.
                val currentSticker = SplashActivity.cachedLists[stickerIndex] as Drawable
                stickerView.setImageDrawable(currentSticker)
                // Cycle through the cached stickers, wrapping back to the first one
                stickerIndex = if (stickerIndex + 1 == SplashActivity.cachedLists.size) 0 else stickerIndex + 1
                // The tint is applied only when stickerColor is non-empty; the string must parse
                // as a colour.
                if (wallpapers[this@WallpaperDetailsActivity.position].stickerColor != "") {
                    draggableContainerView?.applyStickerColor(Color.parseColor(wallpapers[this@WallpaperDetailsActivity.position].stickerColor))
                }
            }
            // The info button gets a listener only on this sticker path.
            infoButton!!.setOnClickListener(WallpaperDetailsClickListener(this, 9))
        } else {
            findViewById<RelativeLayout>(R.id.sticker2LL).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.stickerLL).visibility = View.VISIBLE
            findViewById<TextView>(R.id.shr).setTextColor(ContextCompat.getColor(this, R.color.black))
        }

        val tagSettingsButton = findViewById<LinearLayout>(R.id.cats)
        val idText = findViewById<TextView>(R.id.ctext1)
        // Shows the wallpaper id with a leading '#', for example "#42".
        idText.text = "#" + wallpapers[this@WallpaperDetailsActivity.position].id
        tagSettingsButton.setOnClickListener(OptionClickListener(this, idText, 5))

        val adRequest = AdRequestConfig(29)

        // The loaded ad is delivered to InterstitialAdCallback code 0; the AdCallback wraps the
        // request configuration created just above.
        InterstitialAdManager.load(this@WallpaperDetailsActivity, "ca-app-pub-0000000000000000/0000000000", AdCallback(
            adRequest), InterstitialAdCallback(this, 0))
    }


    override fun onResume() {
        // When ads are enabled and the user is not premium, a LOAD_ADS value of 1 is reset to 0.
        // In this putInt call the value comes before the key.
        if (preferences!!.getString("Ads_status")!!.equals("true") && !AppConfig.isPremium && preferences!!.getInt("LOAD_ADS") == 1) {
            preferences!!.putInt(0, "LOAD_ADS")
        }
        super.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow finishes the activity; the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val MAX_INDEX = 0

        @JvmStatic
        fun loadImage(activity: WallpaperDetailsActivity, clickedPosition: Int) {
            activity.loadingLayout!!.visibility = View.VISIBLE
            val requestBuilder = Glide.with(activity.applicationContext).asBitmap()
                .load(Config.baseUrl + "/images/" + activity.wallpapers[activity.position].image)
            requestBuilder.into(LoadCallback(activity, clickedPosition), null, Executors.mainThreadExecutor())
        }

        // Renders the sticker, places it over the preview and saves the combined image;
        // falls back to saving the plain wallpaper when there is no sticker to draw.
        @JvmStatic
        fun captureScreen(activity: WallpaperDetailsActivity) {
            // The sticker is rendered only when the content image has a drawable and a positive
            // width and height; otherwise bitmap stays null and the plain wallpaper is saved.
            var bitmap: Bitmap? = null
            if (activity.draggableContainerView!!.contentImage.drawable != null && activity.draggableContainerView!!.contentImage.height > 0 && activity.draggableContainerView!!.contentImage.width > 0) {
                val viewImage = activity.draggableContainerView!!.contentImage
                bitmap = Bitmap.createBitmap(viewImage.width, viewImage.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                viewImage.draw(canvas)
            }
            if (bitmap == null) {
                activity.showBackground()
                return
            }
            // The cache is enabled only long enough to read the view's drawing, then switched off
            // again.
            activity.previewView!!.isDrawingCacheEnabled = true
            val bitmapView = Bitmap.createBitmap(activity.previewView!!.getDrawingCache(true))
            activity.previewView!!.isDrawingCacheEnabled = false
            // Only the preview's size is used here. The result starts transparent and receives
            // only the sticker, and fitToBackground then lays it over the wallpaper.
            val resultBitmap =
                Bitmap.createBitmap(bitmapView.width, bitmapView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            // The view's x/y are in unscaled container coordinates, and it is scaled about its
            // pivot. The sticker is drawn where and as large as it appears on screen; for example,
            // a 100 px sticker at x = 100 with its pivot at 50 and scale 1.5 is drawn 150 px wide
            // at left 75.
            val scale = activity.draggableContainerView!!.contentImage.scaleX
            val left = (activity.draggableContainerView!!.contentImage.x + activity.draggableContainerView!!.contentImage.pivotX * (1 - scale)).toInt()
            val top = (activity.draggableContainerView!!.contentImage.y + activity.draggableContainerView!!.contentImage.pivotY * (1 - scale)).toInt()
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.width * scale), Math.round(bitmap.height * scale), true), left.toFloat(), top.toFloat(), null)
            // The composite is sized to the preview; fitToBackground rescales it onto
            // wallpaperBitmap, which must be non-null.
            activity.saveBitmap(activity.fitToBackground(resultBitmap))
        }

        // Mixes 70% of the first color with 30% of the second, channel by channel.
        @JvmStatic
        fun blendColors(color1: Int, color2: Int): Int {
            // The alpha channels of both inputs are ignored and the result is always opaque.
            // Fractional channel values are truncated, not rounded.
            val ratio1 = 0.7f
            val ratio2 = 0.3f
            return Color.rgb(
                ((ratio1 * Color.red(color1)) + (ratio2 * Color.red(color2))).toInt(),
                ((ratio1 * Color.green(color1)) + (ratio2 * Color.green(color2))).toInt(),
                ((ratio1 * Color.blue(color1)) + (ratio2 * Color.blue(color2))).toInt()
            )
        }
    }
}
