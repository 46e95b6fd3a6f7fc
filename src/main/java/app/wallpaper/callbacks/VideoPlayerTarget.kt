/*
 * Receives a video file downloaded by Glide and, depending on kind, either saves it to the
 * device's media through MediaFiles or plays it silently in the video screen. Saving schedules
 * PostSaveTask one second later on the main thread. Playback builds a new ExoPlayer, stores it in
 * activity.videoPlayer, and attaches PlayerVisibilityListener and PlayerErrorListener, both of
 * which act on that same activity.
 */
package app.wallpaper.callbacks

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.UUID
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.util.MediaFiles

class VideoPlayerTarget(private val activity: VideoWallpaperActivity, private val kind: Int) : CustomTarget<File>() {
    /**
     * Nothing derived from the file is held here, so there is nothing to release when Glide clears
     * the load.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        when (kind) {
            SAVE -> {

                //handle the downloaded video file here
                val videoFile = resource as File


                try {
                    val contentUri = MediaFiles.fileUri(videoFile)
                    // The name is the current epoch milliseconds plus .mp4, so two saves in the
                    // same millisecond share a name.
                    val videoName: String = java.lang.Long.toString(System.currentTimeMillis()) + ".mp4"
                    MediaFiles.saveVideo(activity, contentUri, videoName)


                    // This line is reached only when saving did not throw; an IOException is just
                    // printed, and no follow-up task runs.
                    Handler(Looper.getMainLooper()).postDelayed(PostSaveTask(activity, 1), 1000)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            else -> {
                // play the downloaded video file
                val videoFile = resource as File

                // Skips playback when the download finishes after the activity is gone, so no
                // player is built for a dead screen.
                if (!activity.isDestroyed) {

                    val videoUri = Uri.fromFile(videoFile)

                    // Build the media item for the local file
                    val mediaItem = MediaItem.fromUri(videoUri)

                    // Build the player
                    val playerBuilder = ExoPlayer.Builder(activity)
                    activity.videoPlayer = playerBuilder.build()
                    activity.videoPlayer!!.setMediaItem(mediaItem)
                    activity.videoPlayer!!.repeatMode = 1
                    activity.videoPlayer!!.setVolume(0f)
                    activity.videoPlayer!!.prepare()
                    activity.videoPlayer!!.play()

                    val playerVisibilityListener = PlayerVisibilityListener(activity)
                    activity.videoPlayer!!.addListener(playerVisibilityListener)

                    val playerErrorListener = PlayerErrorListener(activity, mediaItem, PlayerErrorListener.ACTIVITY)
                    activity.videoPlayer!!.addListener(playerErrorListener)


                    activity.playerView!!.setPlayer(activity.videoPlayer)
                }
            }
        }
    }

    companion object {
        const val SAVE = 0
    }

}
