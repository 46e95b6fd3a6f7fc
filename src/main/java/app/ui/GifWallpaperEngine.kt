/*
 * Plays a decoded GIF as a live wallpaper. onSurfaceCreated fills movie from the first source that
 * opens: the pending GIF file, then the path saved in the "status_app" preferences, then the
 * bundled asset. onSurfaceChanged then derives a cover scale and centering offsets from the
 * surface size. onVisibilityChanged starts or stops a main-thread loop in which drawFrame paints
 * the current frame and posts itself again. The steps share movie, scale, offsets, visible and
 * surfaceHolder, so onCreate must store the holder and a GIF must be decoded before sizing or
 * drawing can work.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Movie
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import android.widget.Toast
import com.zennolix.app.arabic.wallpapers.Utils.SetGIFAsWallpaperService
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class GifWallpaperEngine(service : SetGIFAsWallpaperService) : ServiceEngine(service){
    private var screenWidth = 0
    private var screenHeight = 0
    private var movieWidth = 0
    private var movieHeight = 0

    private var surfaceHolder: SurfaceHolder? = null
    private var movie: Movie? = null
    private var visible = false
    private var scale = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private val defaultImageName = "default_image.gif"

    private val mygifwallpaper = service

    private val handler : Handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable is reused, so removeCallbacks can cancel exactly the pending draw.
     */
    private val frameTask : Runnable = Runnable {
        drawFrame()
    }

    private fun drawFrame() {
        // With no GIF decoded there is nothing to draw.
        if (visible && movie != null) {
            // The canvas is scaled before drawing, so the offsets are in unscaled movie units;
            // restore undoes the scale before the frame is posted.
            val canvas = surfaceHolder!!.lockCanvas()
            canvas.save()
            canvas.scale(scale, scale)
            movie!!.draw(canvas, offsetX, offsetY)
            canvas.restore()
            surfaceHolder!!.unlockCanvasAndPost(canvas)
            // Wall-clock time modulo duration keeps playback looping. For example, a 1200 ms GIF
            // at time 5000 ms shows frame time 200. A GIF of duration 0 (one frame) stays at 0.
            movie!!.setTime(if (movie!!.duration() > 0) (System.currentTimeMillis() % movie!!.duration()).toInt() else 0)
            // Removing before posting keeps at most one frame queued, even when
            // onVisibilityChanged posts too; a delay of 0 redraws as often as the main looper
            // allows.
            handler.removeCallbacks(frameTask)
            handler.postDelayed(frameTask, 0)
        }
    }

    override fun onCreate(surfaceHolder: SurfaceHolder) {
        super.onCreate(surfaceHolder)
        this.surfaceHolder = surfaceHolder
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(frameTask)
    }

    override fun onSurfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
        try {
            super.onSurfaceChanged(p0, p1, p2, p3)
            super.onSurfaceChanged(p0, p1, p2, p3)
            screenWidth = p2
            screenHeight = p3
            movieWidth = movie!!.width()
            movieHeight = movie!!.height()
            // scale the movie so it covers the whole surface, then center it
            scale = if (screenWidth.toFloat() / movieWidth > screenHeight.toFloat() / movieHeight) {
                screenWidth.toFloat() / movieWidth
            } else {
                screenHeight.toFloat() / movieHeight
            }
            offsetX = (screenWidth - movieWidth * scale) / 2 / scale
            offsetY = (screenHeight - movieHeight * scale) / 2 / scale
        } catch (e: NullPointerException) {
            // movie is null when no source decoded, and scale and offsets then keep their earlier
            // values.
            Toast.makeText(mygifwallpaper, "$e", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSurfaceCreated(p0: SurfaceHolder) {
        val mygifwallpaper = mygifwallpaper
        super.onSurfaceCreated(p0)
        try {
            val file = File(ApiUrls.pendingGifFolder, ApiUrls.pendingGifName)
            val inputFile = FileInputStream(file)
            val bufferedInputFile = BufferedInputStream(inputFile, 16 * 1024)
            // A BufferedInputStream supports mark, so a reset can rewind within the first 16 KiB.
            bufferedInputFile.mark(16 * 1024)
            movie = bufferedInputFile.use { Movie.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            // fall back to the saved GIF, then to the bundled default image
            try {
                val sharedPref: SharedPreferences = mygifwallpaper.applicationContext.getSharedPreferences("status_app", Context.MODE_PRIVATE)
                sharedPref.edit()
                // Keys that are missing default to "0", which makes the path "0/0".
                val GifURLPath: String? = sharedPref.getString("path", "0")
                val GifFileName = sharedPref.getString("gif_name", "0")
                val file = File("$GifURLPath/$GifFileName")
                val inputFile = FileInputStream(file)
                val bufferedInputFile = BufferedInputStream(inputFile, 16 * 1024)
                bufferedInputFile.mark(16 * 1024)
                movie = bufferedInputFile.use { Movie.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                try {
                    // If the asset fails too, movie stays null and drawFrame draws nothing.
                    movie = mygifwallpaper.resources.assets.open(defaultImageName).use { Movie.decodeStream(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            e.printStackTrace()
        }
    }

    override fun onSurfaceDestroyed(p0: SurfaceHolder) {
        super.onSurfaceDestroyed(p0)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // drawFrame checks this flag; hiding the wallpaper also cancels the queued frame.
        this.visible = visible
        if (visible){
            handler.post(frameTask)
        } else {
            handler.removeCallbacks(frameTask)
        }
    }

}
