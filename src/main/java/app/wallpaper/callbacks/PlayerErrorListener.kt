package app.wallpaper.callbacks

import T1.A0_2
import T1.f0_2
import T1.v0_2

import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import app.ui.VideoWallpaperEngine

/**
 * owner must be a VideoWallpaperActivity for ACTIVITY and a VideoWallpaperEngine for any other
 * kind, or the cast throws.
 */
class PlayerErrorListener(private val owner: Any, private val mediaItem: f0_2, private val kind: Int) : A0_2 {

    /**
     * Each error reloads the same item and restarts, with no retry limit, so a persistently
     * failing item keeps retrying.
     */
    override fun g(error: v0_2) {
        when (kind) {
            ACTIVITY -> {
                val activity = owner as VideoWallpaperActivity
                activity.videoPlayer!!.s(mediaItem)
                activity.videoPlayer!!.U()
                activity.videoPlayer!!.n()
            }

            else -> {
                val engine = owner as VideoWallpaperEngine
                engine.videoPlayer!!.s(mediaItem)
                engine.videoPlayer!!.U()
                engine.videoPlayer!!.n()
            }
        }
    }

    companion object {
        const val ACTIVITY = 0
    }
}
