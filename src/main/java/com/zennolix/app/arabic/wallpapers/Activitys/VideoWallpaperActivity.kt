/*
 * Shows one wallpaper from a list passed in the launching intent and wires up its action buttons.
 * onCreate copies the extras into fields and uses the entry at position for the thumbnail and the
 * favorite icon. It then starts Glide loads: a .gif goes straight into photoView, and any other
 * file shows a blurred thumbnail while the full file downloads into a VideoPlayerTarget. The load
 * methods and the button listeners receive this activity and read or change its public fields,
 * which is why those fields are exposed. Once videoPlayer is set, it is paused in onPause and
 * played in onResume for .mp4 paths, and released on back, up or destroy.
 */
package com.zennolix.app.arabic.wallpapers.Activitys

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.quote.FavoritesDatabase
import app.config.AppPreferences
import app.config.NightMode
import com.zennolix.app.arabic.wallpapers.R
import config.Config
import androidx.core.content.ContextCompat
import com.bumptech.glide.util.Executors
import app.network.NetworkChecker
import app.wallpaper.callbacks.VideoPlayerTarget
import app.wallpaper.callbacks.WallpaperActionListener
import app.wallpaper.callbacks.WallpaperRequestListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.quote.Wallpaper
import com.google.android.exoplayer2.ExoPlayer
import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.request.RequestOptions
import app.config.AppConfig
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.request.target.Target
import app.ui.ApiUrls
import java.io.File
import java.util.ArrayList

class VideoWallpaperActivity : AppCompatActivity() {

    var favoritesManager: FavoritesDatabase? = null
    var videoPlayer: ExoPlayer? = null

    lateinit var photoView: ImageView
    var playerView: StyledPlayerView? = null
    var toolbar: Toolbar? = null
    /**
     * The nullable helpers and the views are all filled in onCreate, so every !! in later methods
     * depends on onCreate having run first.
     */
    var networkChecker: NetworkChecker? = null
    var preferences: AppPreferences? = null
    lateinit var setWallpaper: RelativeLayout
    lateinit var closeButton: ImageView
    var wallpaperName: String? = null
    var imagePath: String? = null
    var primeFlag: String? = null
    var imageId: String? = null
    var authorName: String? = null
    var linkUrl: String? = null
    lateinit var linkIcon: ImageView
    lateinit var copyrightText: TextView
    lateinit var authorText: TextView
    var loadingLayout: RelativeLayout? = null
    /**
     * Read from the "array" extra; onCreate indexes it by position, so a missing list or an
     * out-of-range position ends in an exception there.
     */
    var wallpaperList: ArrayList<Wallpaper>? = null
    lateinit var applyButton: ImageButton
    lateinit var downloadButton: ImageButton
    lateinit var favoriteButton: ImageButton

    var rewardEarned = false

    // The names the screen's listeners use for these views and helpers.
    val loading_layout: RelativeLayout? get() = loadingLayout
    val set_wallpaper: RelativeLayout get() = setWallpaper
    /**
     * The lateinit property setWallpaper already has a JVM getter named getSetWallpaper, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("setWallpaperView")
    fun getSetWallpaper(): RelativeLayout = setWallpaper

    /** Saves the video to the gallery: the file download of loadPreviewImage, kept by VideoPlayerTarget. */
    fun downloadImageFromPath(url: String?) = loadPreviewImage(url)

    /**
     * Shows the loading layout, escapes only spaces (for example "a b.mp4" becomes "a%20b.mp4")
     * and downloads the file into a VideoPlayerTarget in mode 0, with callbacks run on the main
     * thread.
     */
    fun loadPreviewImage(PackageName: String?) {
        loadingLayout!!.visibility = View.VISIBLE
        val manager = Glide.with(applicationContext)
        val request = manager.downloadOnly()
            .load(PackageName!!.replace(" ", "%20"))
        request.into(VideoPlayerTarget(this, 0), null, Executors.mainThreadExecutor())
    }

    /**
     * Same escaped download, but with listener mode 3; the loading layout is left as it is.
     */
    fun loadImageFromUrl(str: String) {
        val manager = Glide.with(applicationContext)
        val request = manager.downloadOnly()
            .load(str.replace(" ", "%20"))
            .listener(WallpaperRequestListener(this, 3))
        // fetched without a view; the listener receives the downloaded file
        val futureTarget = RequestFutureTarget<File>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        // The main-thread executor delivers the result on the main thread: the listener touches
        // views and shows toasts.
        request.into(futureTarget, futureTarget, Executors.mainThreadExecutor())
    }

    /**
     * Unlike the URL variants, the path goes to Glide unescaped and the loading layout is not
     * touched; listener mode 1 gets the result.
     */
    fun loadImageFromPath(image_path: String?) {
        val manager = Glide.with(applicationContext)
        val request = manager.downloadOnly()
            .load(image_path)
            .listener(WallpaperRequestListener(this, 1))
        val futureTarget = RequestFutureTarget<File>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        request.into(futureTarget, futureTarget, Executors.mainThreadExecutor())
    }

    /**
     * With the direct executor, the result is handed over on whatever thread finishes the request
     * instead of being posted to the main thread as in the other loads.
     */
    fun loadWallpaperImage(PackageName: String?) {
        loadingLayout!!.visibility = View.VISIBLE
        val manager = Glide.with(applicationContext)
        val request = manager.downloadOnly()
            .load(PackageName!!.replace(" ", "%20"))
            .listener(WallpaperRequestListener(this, 0))
        val futureTarget = RequestFutureTarget<File>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        request.into(futureTarget, futureTarget, Executors.directExecutor())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val getInstance = MyApplication.instance
        NightMode.apply()
        setContentView(R.layout.activity_video_wallpaper)
        val extras = intent
        wallpaperName = extras.getStringExtra("NAME")
        imagePath = extras.getStringExtra("IMAGE")
        extras.getStringExtra("TYPE")
        imageId = extras.getStringExtra("IMAGE_ID")
        primeFlag = extras.getStringExtra("PRIME")
        authorName = extras.getStringExtra("AUTHOR")
        linkUrl = extras.getStringExtra("LINK")
        wallpaperList = extras.getSerializableExtra("array") as ArrayList<Wallpaper>?
        position = extras.getIntExtra("POSITION", 0)
        toolbar = findViewById(R.id.toolbar)
        title = wallpaperName
        setSupportActionBar(toolbar)
        // setSupportActionBar just above is what makes the action bar non-null here.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setHomeButtonEnabled(true)
        favoritesManager = FavoritesDatabase(this, 1)
        networkChecker = NetworkChecker(this, 5)
        preferences = AppPreferences(this, 23)
        val layout = findViewById<LinearLayout>(R.id.layout)
        applyButton = findViewById(R.id.img_apply)
        val setButton = findViewById<ImageButton>(R.id.img_set)
        downloadButton = findViewById(R.id.img_download)
        favoriteButton = findViewById(R.id.img_favorite)
        loadingLayout = findViewById(R.id.rel_loading)
        val wallpaperOverlay = findViewById<RelativeLayout>(R.id.wallapper_overlay)
        photoView = findViewById(R.id.wallapper_img)
        playerView = findViewById(R.id.player_view)
        // zoom the video to fill the view
        playerView?.setResizeMode(4)
        val wallDetailLayout = findViewById<RelativeLayout>(R.id.wall_detail_layout)
        setWallpaper = findViewById(R.id.set_wallpaper)
        closeButton = findViewById(R.id.img_close)
        linkIcon = findViewById(R.id.img_link)
        authorText = findViewById(R.id.author_txt)
        copyrightText = findViewById(R.id.copyright_txt)
        // imagePath!! throws when the IMAGE extra is missing; the file extension alone chooses the
        // branch.
        if (!isDestroyed) {
            if (imagePath!!.endsWith(".gif")) {
                // DATA caches the original downloaded bytes, and the result goes straight into
                // photoView, whose visibility is not changed in this branch.
                Glide.with(applicationContext).load(Config.baseUrl + "/images/" + imagePath).placeholder(ApiUrls.loadDrawable(this, R.drawable.header)).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(WallpaperRequestListener(this, 2)).into(photoView)
            } else {
                photoView.visibility = View.VISIBLE
                // The blurred thumbnail comes from the list entry at position, not from imagePath,
                // so the list and the IMAGE extra must describe the same wallpaper.
                Glide.with(applicationContext).load(Config.baseUrl + "/images/thum/" + wallpaperList!![position].thumbnail).apply(RequestOptions.bitmapTransform(BlurTransformation(9, 15))).centerCrop().placeholder(ApiUrls.loadDrawable(this, R.drawable.header)).centerCrop().into(photoView)
                val manager = Glide.with(applicationContext)
                val request = manager.downloadOnly()
                    .load(Config.baseUrl + "/images/" + imagePath).centerCrop()
                val size = networkChecker!!.imageSize()
                // Both sides use the same value from networkChecker, so the download is bounded by a
                // square of that size.
                val sizedRequest = request.override(size, size)
                // Mode 1 of VideoPlayerTarget gets the file on the main thread; unlike
                // loadPreviewImage, this path does not show the loading layout.
                sizedRequest.into(VideoPlayerTarget(this, 1), null, Executors.mainThreadExecutor())
            }
        }
        // The buttons all share WallpaperActionListener and differ only in the mode number passed
        // along with this activity.
        applyButton.setOnClickListener(WallpaperActionListener(this, 0))
        downloadButton.setOnClickListener(WallpaperActionListener(this, 1))
        // Throws if the array extra was missing or position is outside the list; with no POSITION
        // extra, entry 0 is used.
        val wallpaper = wallpaperList!![position] as Wallpaper
        updateFavoriteIcon(wallpaper)
        favoriteButton.setOnClickListener(WallpaperActionListener(this, 2))
        val shareButton = findViewById<ImageButton>(R.id.img_share)
        shareButton.setOnClickListener(WallpaperActionListener(this, 3))
        closeButton.setOnClickListener(WallpaperActionListener(this, 4))
        val imgInfo = findViewById<ImageView>(R.id.img_info)
        imgInfo.setOnClickListener(WallpaperActionListener(this, 5))
        val allowCommentsStars = findViewById<ImageView>(R.id.check_inapp)
        val imageView = findViewById<ImageView>(2131362163)
        // The info icon is shown only when PRIME is exactly "yes" and AppConfig.isPremium is
        // false; a missing PRIME hides it.
        if (primeFlag == "yes" && !AppConfig.isPremium) {
            imgInfo.visibility = View.VISIBLE
        } else {
            imgInfo.visibility = View.GONE
        }
        authorText.text = authorName
        // A missing LINK extra is null, which is not equal to "", so it takes the link branch.
        if (linkUrl == "") {
            copyrightText.text = Html.fromHtml("<u>" + resources.getString(R.string.app_name) + "</u>")
            linkIcon.setImageResource(R.drawable.ic_launcher_white)
        } else {
            linkIcon.setImageResource(R.drawable.ic_link_white_24dp)
            copyrightText.text = Html.fromHtml("<u>" + resources.getString(R.string.str_faq) + "</u>")
        }
        authorText.setOnClickListener(WallpaperActionListener(this, 6))
        copyrightText.setOnClickListener(WallpaperActionListener(this, 7))
    }

    /**
     * Starts at 3, but onCreate overwrites it from the POSITION extra before any read.
     */
    var position = 3
    /**
     * Looks up the favorite state by wallpaper.id, which must be non-null; a stored favorite gets
     * the filled icon tinted red, and any other wallpaper gets the outline icon with no tint.
     */
    fun updateFavoriteIcon(wallpaper: Wallpaper) {
        if (favoritesManager!!.isFavorite(wallpaper.id!!)) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_custom)
            favoriteButton.setColorFilter(Color.parseColor("#FF4E62"))
        } else {
            favoriteButton.setImageResource(R.drawable.ic_favorite_border)
            favoriteButton.clearColorFilter()
        }
    }

    /**
     * From API 33 on, it returns true without checking; below that, it returns true only when
     * write access is already granted, and otherwise sends a request with code 1 and returns false
     * at once, while the user has not yet answered.
     */
    fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= 33) {
            return true
        }
        val writePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
        if (writePermission == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1)
        }
        return false
    }

    /**
     * The player is released and cleared only for .mp4 paths; LOAD_ADS is stored as 0 before the
     * screen finishes.
     */
    override fun onBackPressed() {
        if (imagePath!!.endsWith(".mp4")) {
            val player = videoPlayer
            if (player != null) {
                player.release()
                videoPlayer = null
            }
        }
        preferences!!.putInt(0, "LOAD_ADS")
        finish()
        super.onBackPressed()
    }

    /**
     * The up arrow repeats the back-press cleanup; any other item goes only to the default
     * handling below.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (imagePath!!.endsWith(".mp4")) {
                val player = videoPlayer
                if (player != null) {
                    player.release()
                    videoPlayer = null
                }
            }
            preferences!!.putInt(0, "LOAD_ADS")
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // It pauses rather than releases, so onResume can start the same player again.
        if (imagePath!!.endsWith(".mp4")) {
            videoPlayer?.pause()
        }
    }

    // However the screen ends (rotation, the system finishing it), its player is released.
    override fun onDestroy() {
        // The ?. skips the release when back or up has already released the player and cleared the
        // field.
        videoPlayer?.release()
        videoPlayer = null
        super.onDestroy()
    }

    override fun onResume() {
        // A stored 1 is reset to 0 each time the screen comes back; any other value is left
        // unchanged.
        if (preferences!!.getInt("LOAD_ADS") == 1) {
            preferences!!.putInt(0, "LOAD_ADS")
        }
        if (imagePath!!.endsWith(".mp4")) {
            // Restarts the player paused in onPause, again only for .mp4 paths.
            videoPlayer?.play()
        }
        super.onResume()
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
