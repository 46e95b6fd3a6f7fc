/*
 * Builds the app's endpoint URLs once, when the object is first touched, by appending a path
 * string returned from NativeLib to Config.baseUrl. After that, each URL property is a fixed
 * string for the life of the process. The object also holds two mutable fields that any caller can
 * read or overwrite, and a helper that loads a drawable from resources.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import config.Config
import com.zennolix.app.arabic.wallpapers.Utils.NativeLib.INSTANCE as NativeLib
import java.io.Serializable

object ApiUrls : Serializable {

    /**
     * Read once while the object initializes, so a later change to Config.baseUrl would not reach
     * the URLs below.
     */
    private val baseUrl = Config.baseUrl

     val desktopWallpaperUrl = baseUrl + NativeLib.getDesktopWallpaperurl()
     val desktopWallpaperRandomUrl = baseUrl + NativeLib.getDesktopWallpaperRandomurl()
     val pngCategoryUrl = baseUrl + NativeLib.getPngCategoryurl()
     val categoryUrl = baseUrl + NativeLib.getCategoryurl()
     val categoryPngUrl = baseUrl + NativeLib.getPngCategoryurl()
     val commWallpaperUrl = baseUrl + NativeLib.getCommWallpaperurl()
     val commWallpaperRandomUrl = baseUrl + NativeLib.getCommWallpaperRandomurl()
     val primeWallpaperUrl = baseUrl + NativeLib.getPrimeWallpaperurl()
     val primeWallpaperRandomUrl = baseUrl + NativeLib.getPrimeWallpaperRandomurl()
     val categoryDetailUrl = baseUrl + NativeLib.getCategoryDetailurl()
     val recentWallpaperUrl = baseUrl + NativeLib.getRecentWallpaperurl()
     val popularWallpaperUrl = baseUrl + NativeLib.getPopularWallpaperurl()
     val randomWallpaperUrl = baseUrl + NativeLib.getRandomWallpaperurl()
     val privacyPolicyUrl = baseUrl + NativeLib.getPrivacyPolicyurl()
     val downloadCountUrl = baseUrl + NativeLib.getDownloadCounturl()
     val setCountUrl = baseUrl + NativeLib.getSetCounturl()
     val loadDataUrl = baseUrl + NativeLib.getLoadDataurl()

     val sliderUrl = baseUrl + NativeLib.getSliderurl()
     val recentDualWallpaperUrl = baseUrl + NativeLib.getRecentDualWallpaperurl()
    /**
     * Process-wide mutable state with empty-string defaults rather than null.
     */
    var pendingGifName: String = ""
    var pendingGifFolder: String = ""

     /**
      * Uses the single-argument Resources.getDrawable, so no theme is applied to the drawable.
      */
     fun loadDrawable(context: Context, id: Int): Drawable {
        val res = context.resources
        return res.getDrawable(id)
    }
}
