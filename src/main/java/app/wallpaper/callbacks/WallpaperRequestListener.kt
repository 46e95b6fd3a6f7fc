/*
 * A Glide request listener for the video screen, where kind picks one of four outcomes for a
 * loaded resource: saving it as a GIF, installing it as a live wallpaper, hiding the loading
 * overlay, or setting it as a GIF wallpaper. Failures are handled only for SET_VIDEO_WALLPAPER,
 * which retries from a URL under Config.baseUrl or warns about the connection. The return values
 * follow Glide's contract: true consumes the resource so the target never receives it, and false
 * lets Glide go on to the target as usual. The file-based kinds expect the request to load a File
 * and throw ClassCastException otherwise.
 */
package app.wallpaper.callbacks

import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import com.zennolix.app.arabic.wallpapers.Utils.VideoLiveWallpaper
import config.Config

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.util.MediaFiles

class WallpaperRequestListener<T>(private val activity: VideoWallpaperActivity, private val kind: Int) :
    RequestListener<T> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        // Handle image download error
        when (kind) {
            SET_VIDEO_WALLPAPER -> {
                // Handle image download error.
                if (activity.networkChecker!!.isConnected()) {
                    // Spaces in the stored path are escaped for the URL, so an imagePath of "a
                    // b.mp4" becomes baseUrl + "/images/a%20b.mp4".
                    val imageUrl =
                        Config.baseUrl + "/images/" + activity.imagePath!!.replace(" ", "%20")
                    activity.loadImageFromPath(imageUrl)
                } else {
                    Toast.makeText(
                        activity, "Check your internet connection", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Returning false leaves Glide free to run the target's own failure handling as well.
        return false
    }

    override fun onResourceReady(
        resource: T & Any,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        when (kind) {
            GLIDE_DOWNLOAD -> {
                //handle the downloaded image file here
                val imageFile = resource as File
                try {
                    val contentUri = MediaFiles.fileUri(imageFile)
                    val videoName: String =
                        java.lang.Long.toString(System.currentTimeMillis()) + ".gif"
                    MediaFiles.saveGif(activity, contentUri, videoName)

                    // Runs PostSaveTask with code 0 two seconds later on the main thread, and only
                    // if saving did not throw.
                    Handler(Looper.getMainLooper()).postDelayed(PostSaveTask(activity, 0), 2000)
                } catch (e: IOException) {
                    e.printStackTrace()
                }


                return true
            }

            SET_VIDEO_WALLPAPER -> {
                // This cast smart-casts resource to File, which is what lets the getPath call
                // below compile.
                val file = resource as File

                val src: File = File(resource.getPath())
                // The destination is always the same, so each new video overwrites the previous
                // copy in app-private storage.
                val dest: File = File(activity.filesDir.toString() + "/file.mp4")
                try {
                    FileInputStream(src).use { inputStream ->
                        FileOutputStream(dest).use { outputStream ->
                            val inChannel: FileChannel = inputStream.getChannel()
                            val outChannel: FileChannel = outputStream.getChannel()
                            inChannel.transferTo(0, inChannel.size(), outChannel)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Opens the system live-wallpaper preview for VideoLiveWallpaper; a device with no
                // handler shows a toast instead of crashing.
                val intent = Intent()
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(activity, VideoLiveWallpaper::class.java)
                )
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "Sorry not supported in this device", Toast.LENGTH_SHORT).show()
                }




                // The set-wallpaper control is hidden whether or not the chooser could be opened.
                activity.getSetWallpaper().visibility = View.GONE
                return true
            }

            LOADING_LAYOUT -> {
                // Handle image download completion.
                val imageDrawable = resource

                val loadingLayout = activity.loadingLayout
                loadingLayout?.visibility = View.GONE
                // Returning false lets Glide still deliver the image to the target, so this kind
                // only adds the overlay change.
                return false
            }

            else -> {
                //handle the downloaded image file here
                val imageFile = resource as File
                try {
                    // The control is hidden before the GIF is applied, so it stays hidden even if
                    // setGifWallpaper throws.
                    activity.getSetWallpaper().visibility = View.GONE
                    val contentUri = MediaFiles.fileUri(imageFile)
                    val videoName = System.currentTimeMillis().toString() + ".gif"
                    MediaFiles.setGifWallpaper(activity, contentUri, videoName)
                } catch (e: IOException) {
                    e.printStackTrace()
                }


                return true
            }
        }
    }

    companion object {
        const val GLIDE_DOWNLOAD = 0
        const val SET_VIDEO_WALLPAPER = 1
        const val LOADING_LAYOUT = 2
    }

}
