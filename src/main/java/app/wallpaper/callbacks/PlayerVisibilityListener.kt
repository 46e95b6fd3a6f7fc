/*
 * Ties the video screen's views to playback: the player view is shown and the loading overlay
 * hidden while the player is playing, and the overlay comes back whenever playback stops or
 * buffers.
 */
package app.wallpaper.callbacks

import com.google.android.exoplayer2.Player

import android.view.View

import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity

class PlayerVisibilityListener(private val activity: VideoWallpaperActivity) : Player.Listener {
    override fun onIsPlayingChanged(visibility: Boolean) {
        if (visibility) {
            activity.playerView!!.setVisibility(View.VISIBLE)
            val loadingLayout = activity.loadingLayout
            loadingLayout!!.visibility = View.GONE
        } else {
            val loadingLayout = activity.loadingLayout
            loadingLayout!!.visibility = View.VISIBLE
        }
    }
}
