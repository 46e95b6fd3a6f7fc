package app.ui

import J4.X_2
import L2.a_2
import T1.E_2
import T1.S_2
import T1.U_2
import T1.V_2
import T1.W_2
import T1.Y_2
import T1.a0_2
import T1.b0_2
import T1.f0_2
import T1.h0_2
import T1.q_2
import app.wallpaper.callbacks.PlayerErrorListener
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.zennolix.app.arabic.wallpapers.Utils.VideoLiveWallpaper
import java.io.File
import java.util.Collections

/**
 * Engine that plays filesDir/file.mp4 on the wallpaper surface through E_2.
 */
class VideoWallpaperEngine(wallpaper: VideoLiveWallpaper) : WallpaperService.Engine() {
    private val wallpaper = wallpaper
    private var player : E_2? = null

    override fun onCreate(surfaceHolder: SurfaceHolder) {
        super.onCreate(surfaceHolder)
    }

    override fun onSurfaceCreated(holder: SurfaceHolder) {
        super.onSurfaceCreated(holder)
        val builder = q_2(wallpaper)
        a_2.j(!builder.t)
        builder.t = true
        val newPlayer = E_2(builder)
        player = newPlayer
        // attach the wallpaper surface as the video output
        val surface = holder.surface
        newPlayer.j0()
        newPlayer.X()
        newPlayer.d0(surface)
        // The value is -1 when a surface exists and 0 when it is null.
        val surfaceSize = if (surface == null) 0 else -1
        newPlayer.T(surfaceSize, surfaceSize)
        // The video always comes from the fixed name file.mp4 inside the app's files directory.
        val uri = Uri.fromFile(File("${wallpaper.filesDir.toString()+"/file.mp4"}"))

        // media item for the local video file
        val clipping = S_2()
        val drm = V_2()
        val noTracks = X_2.C
        val requestMetadata = b0_2.A
        a_2.j(drm.a == null || drm.e != null)
        val localConfiguration = if (uri != null) {
            a0_2(uri, null, if (drm.e != null) W_2(drm) else null, null, Collections.emptyList(), null, noTracks, null)
        } else {
            null
        }
        // The long constants equal Long.MIN_VALUE + 1, and the floats equal -Float.MAX_VALUE.
        val mediaItem = f0_2("", U_2(clipping), localConfiguration,
            Y_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f,
                -3.4028235E38f), h0_2.g0, requestMetadata)
        player!!.s(mediaItem)
        player!!.e0()
        player!!.b0(1)
        player!!.let {
            it.j0()
            it.t0 = 2
            it.Y(2, 2, 4)
        }
        player!!.a0(true)
        player!!.U()
        player!!.J.a(PlayerErrorListener(this, mediaItem, 1))
    }

    override fun onSurfaceDestroyed(holder: SurfaceHolder) {
        super.onSurfaceDestroyed(holder)
        player!!.let {
            if (it.N() == 3 && it.M()) {
                it.j0()
                if (it.E0.m == 0) {
                    it.l()
                }
            }
            it.V()
            // Cleared after V_2 so a later callback does not reuse this player. Any such callback
            // then fails on !!.
            player = null
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Callbacks use !!, so they assume onSurfaceCreated has already set the player.
            player!!.n()
        } else {
            player!!.l()
        }
    }
}
