package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.File
import java.io.IOException

/**
 * Connectivity and screen-size helper. Only kind 5 is constructed.
 */
class NetworkChecker(val context: Context, val kind: Int) {

    /**
     * False when there is no active network, or when the active one is not yet connected.
     */
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    /**
     * getRealMetrics measures the whole display, system bars included, not just the app window.
     */
    private fun metrics(): DisplayMetrics {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return metrics
    }

    /** Screen width in pixels. */
    fun screenWidth(): Int = metrics().widthPixels

    /** Screen height in pixels. */
    fun screenHeight(): Int = metrics().heightPixels

    /** Side of the square a sticker is loaded at: the screen width. */
    fun getSize(): Int = screenWidth()

    /** Side of the square a full-screen download is bounded by: the longer screen side. */
    fun imageSize(): Int = Math.max(screenWidth(), screenHeight())

    companion object {
        /** True when the active network runs through a VPN; ads are not requested then. */
        @JvmStatic
        fun isRestricted(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, or no capabilities for it, the network counts as not a VPN.
            val network = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }

        /** Deletes a file, or a directory with everything in it. */
        @JvmStatic
        @Throws(IOException::class)
        fun deleteDirectory(file: File) {
            // Children go first because a non-empty directory cannot be deleted; listFiles is null
            // for a plain file, which ends the recursion.
            file.listFiles()?.forEach { deleteDirectory(it) }
            // A file that is already gone counts as deleted. On failure this throws, and whatever
            // was deleted before stays deleted.
            if (!file.delete() && file.exists()) {
                throw IOException("Failed to delete $file")
            }
        }
    }
}
