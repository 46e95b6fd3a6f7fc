package app.wallpaper.callbacks

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import config.Config as Constants

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.UUID

/**
 * Glide target that either saves the downloaded video (SAVE) or plays it in the activity (any
 * other kind).
 */
class VideoPlayerTarget(private val activity: VideoWallpaperActivity, private val kind: Int) : z1.b_2() {
    override fun j(placeholder: Drawable?) {
    }

    override fun k(resource: Any, transition: A1.d_2?) {
        when (kind) {
            SAVE -> {

                //handle the downloaded video file here
                val videoFile = resource as File


                try {
                    val contentUri = com.bumptech.glide.c_2.i(videoFile)
                    val videoName: String = java.lang.Long.toString(System.currentTimeMillis()) + ".mp4"
                    com.bumptech.glide.c_2.z(activity, contentUri, videoName)


                    // Flag 1 marks the video save; it fires after 1000 ms rather than the GIF
                    // path's 2000 ms.
                    Handler(Looper.getMainLooper()).postDelayed(PostSaveTask(activity, 1), 1000)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            else -> {
                // play the downloaded video file
                val videoFile = resource as File

                // Skips playback when the activity was destroyed while the download ran, so no
                // player is built for a dead activity.
                if (!activity.isDestroyed) {

                    val videoUrl = Constants.baseUrl

                    val videoUri = Uri.fromFile(videoFile)

                    // Build the media item for the local file
                    val clippingBuilder = T1.S_2()
                    val drmBuilder = T1.V_2()
                    val streamKeys = Collections.emptyList<Any>()
                    val subtitles = J4.X_2.C
                    val requestMetadata = T1.b0_2.A
                    // Rejects a DRM setup where a is set but no UUID e is.
                    L2.a_2.j(drmBuilder.a == null || (drmBuilder.e as UUID?) != null)
                    // The Uri is built from the file here; DRM configuration is attached only when
                    // a UUID is present.
                    val localConfiguration = if (videoUri != null) T1.a0_2(
                        videoUri, null, if ((drmBuilder.e as UUID?) != null) T1.W_2(drmBuilder) else null,
                        null, streamKeys, null, subtitles, null
                    ) else null
                    val mediaItem = T1.f0_2(
                        "", T1.U_2(clippingBuilder), localConfiguration,
                        T1.Y_2(
                            -9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                            -3.4028235E38f, -3.4028235E38f
                        ),
                        T1.h0_2.g0, requestMetadata
                    )

                    // Build the player
                    val playerBuilder = T1.q_2(activity)
                    // The builder may build only once; t is checked and then set before building.
                    L2.a_2.j(!playerBuilder.t)
                    playerBuilder.t = true
                    activity.videoPlayer = T1.E_2(playerBuilder)
                    activity.videoPlayer!!.s(mediaItem)
                    activity.videoPlayer!!.b0(1)
                    activity.videoPlayer!!.e0()
                    activity.videoPlayer!!.U()
                    activity.videoPlayer!!.n()

                    val playerVisibilityListener = PlayerVisibilityListener(activity)
                    activity.videoPlayer!!.J.a(playerVisibilityListener)

                    // On a playback error this listener reloads the same media item and restarts
                    // it.
                    val playerErrorListener = PlayerErrorListener(activity, mediaItem, PlayerErrorListener.ACTIVITY)
                    activity.videoPlayer!!.J.a(playerErrorListener)


                    // Attaching the player last means the view starts receiving output only after
                    // setup and listeners are in place.
                    activity.playerView!!.setPlayer(activity.videoPlayer)
                }
            }
        }
    }

    companion object {
        const val SAVE = 0
    }

}
