package app.ui

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import app.wallpaper.callbacks.PlayerErrorListener
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.zennolix.app.arabic.wallpapers.Utils.VideoLiveWallpaper
import java.io.File
import java.util.Collections

/**
 * Engine that plays filesDir/file.mp4 on the wallpaper surface through ExoPlayer.
 */
class VideoWallpaperEngine(wallpaper: VideoLiveWallpaper) : ServiceEngine(wallpaper) {
    private val wallpaper = wallpaper
    private var player : ExoPlayer? = null

    /** The player, under the name PlayerErrorListener reads. */
    val videoPlayer: ExoPlayer? get() = player

    override fun onCreate(surfaceHolder: SurfaceHolder) {
        super.onCreate(surfaceHolder)
    }

    override fun onSurfaceCreated(holder: SurfaceHolder) {
        super.onSurfaceCreated(holder)
        val builder = ExoPlayer.Builder(wallpaper)
        val newPlayer = builder.build()
        player = newPlayer
        // attach the wallpaper surface as the video output
        val surface = holder.surface
        newPlayer.setVideoSurface(surface)
        // The video always comes from the fixed name file.mp4 inside the app's files directory.
        val uri = Uri.fromFile(File("${wallpaper.filesDir.toString()+"/file.mp4"}"))

        // media item for the local video file
        val mediaItem = MediaItem.fromUri(uri)
        player!!.setMediaItem(mediaItem)
        player!!.setVolume(0f)
        player!!.repeatMode = Player.REPEAT_MODE_ONE
        player!!.let {
            it.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        }
        player!!.playWhenReady = true
        player!!.prepare()
        player!!.addListener(PlayerErrorListener(this, mediaItem, 1))
    }

    override fun onSurfaceDestroyed(holder: SurfaceHolder) {
        super.onSurfaceDestroyed(holder)
        player!!.let {
            if (it.isPlaying) {
                it.pause()
            }
            it.release()
            // Cleared after release so a later callback does not reuse this player.
            player = null
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // With no surface there is no player yet (or any more), and nothing to play or pause.
        if (visible) {
            player?.play()
        } else {
            player?.pause()
        }
    }
}
