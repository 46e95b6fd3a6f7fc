package app.util

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import app.ui.ApiUrls
import app.config.AppPreferences
import com.zennolix.app.arabic.wallpapers.R
import com.zennolix.app.arabic.wallpapers.Utils.SetGIFAsWallpaperService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's network and file helpers: the plain GET of the counter pings, and the saves of a
 * downloaded video or GIF.
 */
object MediaFiles {

    /** The body of a GET to url, or null when the request fails. */
    @JvmStatic
    fun httpGet(url: String?): String? {
        // Only IOException is caught, which includes MalformedURLException, so a malformed url
        // also yields null.
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // inputStream throws IOException for an error status (400 and up), so error bodies
                // also yield null.
                return connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                // In finally, so the connection is released whether reading succeeded or failed.
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /** A Uri for a downloaded file. */
    @JvmStatic
    fun fileUri(file: File): Uri = Uri.fromFile(file)

    /** Saves the video at uri to the gallery, under Movies/<app name>, as name. */
    @JvmStatic
    @Throws(IOException::class)
    fun saveVideo(activity: Activity, uri: Uri, name: String) {
        // For example, this goes to Movies/<app name>/name.
        saveToGallery(activity, uri, name, "video/mp4", Environment.DIRECTORY_MOVIES,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
    }

    /** Saves the GIF at uri to the gallery, under Pictures/<app name>, as name. */
    @JvmStatic
    @Throws(IOException::class)
    fun saveGif(activity: Activity, uri: Uri, name: String) {
        saveToGallery(activity, uri, name, "image/gif", Environment.DIRECTORY_PICTURES,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    }

    /**
     * Keeps the GIF at uri in the app's files as name for the GIF live wallpaper (GifWallpaperEngine
     * reads it from ApiUrls.pendingGifFolder/pendingGifName, or from the "path"/"gif_name" preferences
     * once the app was restarted), then opens the live-wallpaper chooser for it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun setGifWallpaper(activity: Activity, uri: Uri, name: String) {
        // filesDir is the app's private storage, so the wallpaper service reads the file without
        // storage permission.
        val folder = activity.filesDir
        // The copy completes before the names are published; if it throws, neither the fields nor
        // the preferences change.
        copy(activity, uri, FileOutputStream(File(folder, name)))
        ApiUrls.pendingGifFolder = folder.path
        ApiUrls.pendingGifName = name
        // Also saved to preferences, because the static fields are lost when the process ends.
        val preferences = AppPreferences(activity, 23)
        preferences.putString("path", folder.path)
        preferences.putString("gif_name", name)

        // The chooser opens with the GIF wallpaper service already selected.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(activity, SetGIFAsWallpaperService::class.java)
        )
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Some devices have no live-wallpaper chooser.
            Toast.makeText(activity, "Sorry not supported in this device", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * From Android Q on, the file goes through MediaStore under <folder>/<app name>; before Q it is
     * written to public storage (WRITE_EXTERNAL_STORAGE) and announced with a media scan.
     */
    private fun saveToGallery(activity: Activity, uri: Uri, name: String, mimeType: String,
                              folder: String, collection: Uri) {
        // For example, Environment.DIRECTORY_PICTURES gives "Pictures/<app name>".
        val relativePath = folder + "/" + activity.getString(R.string.app_name)
        // RELATIVE_PATH exists only from Q (API 29).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            val resolver = activity.contentResolver
            // insert returns null when MediaStore refuses the entry; that becomes an IOException
            // for the caller.
            val itemUri = resolver.insert(collection, values)
                ?: throw IOException("MediaStore refused $name")
            copy(activity, uri, resolver.openOutputStream(itemUri)
                ?: throw IOException("cannot write $itemUri"))
        } else {
            // Resolves to <external storage root>/<folder>/<app name>.
            val dest = File(Environment.getExternalStorageDirectory(), relativePath)
            // The result is ignored; if the folder is missing, FileOutputStream throws
            // FileNotFoundException, an IOException.
            dest.mkdirs()
            val savedFile = File(dest, name)
            copy(activity, uri, FileOutputStream(savedFile))
            // The scan makes the file show up in gallery apps.
            activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)))
        }
    }

    /**
     * Takes ownership of out: use closes it even when opening the input fails.
     */
    private fun copy(activity: Activity, uri: Uri, out: OutputStream) {
        out.use { output ->
            val input = activity.contentResolver.openInputStream(uri) ?: throw IOException("cannot read $uri")
            input.use { it.copyTo(output) }
        }
    }
}
