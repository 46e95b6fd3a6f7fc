/*
 * Retries playback after a player error by loading the same media item again into the player
 * chosen by kind: VideoWallpaperActivity for ACTIVITY, and VideoWallpaperEngine for any other
 * value.
 */
package app.wallpaper.callbacks

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException

import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import app.ui.VideoWallpaperEngine

class PlayerErrorListener(private val owner: Any, private val mediaItem: MediaItem, private val kind: Int) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        when (kind) {
            ACTIVITY -> {
                val activity = owner as VideoWallpaperActivity
                // Setting the item, then calling prepare and play, starts playback from scratch,
                // and an item that keeps failing is retried on every error.
                activity.videoPlayer!!.setMediaItem(mediaItem)
                activity.videoPlayer!!.prepare()
                activity.videoPlayer!!.play()
            }

            else -> {
                val engine = owner as VideoWallpaperEngine
                engine.videoPlayer!!.setMediaItem(mediaItem)
                engine.videoPlayer!!.prepare()
                engine.videoPlayer!!.play()
            }
        }
    }

    companion object {
        const val ACTIVITY = 0
    }
}
