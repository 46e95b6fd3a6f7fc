package com.zennolix.app.arabic.wallpapers.Utils

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import app.quote.Wallpaper
import app.ui.ApiUrls
import app.ui.VideoWallpaperEngine
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import com.zennolix.app.arabic.wallpapers.TestHost
import config.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Issue 15: the video/GIF screen's apply button and the two live wallpapers it hands over to.
 * GIFs are drawn through ShadowGifMovie (Robolectric has no Movie decoder); video has no codec here.
 */
@RunWith(RobolectricTestRunner::class)
class LiveWallpaperJobTest {
    // Two records of the server's data (wallpapers.json), as the GIF/video list passes them.
    private val records = arrayListOf(
        Wallpaper("12", "Abstract 12", "gif_12.gif", "gif", "no", "Sami Art", "https://example.org/authors/sami",
            "4", "", "1", "", "0", "", "0", "gif_12.jpg", "#00695C", "#AD1457"),
        Wallpaper("14", "Sky 14", "video_14.mp4", "video", "no", "Layla K.", "https://example.org/authors/layla",
            "6", "", "1", "", "0", "", "0", "video_14.jpg", "#455A64", "#4E342E"))

    @Before
    fun freshProcess() {
        // What MediaFiles.setGifWallpaper leaves for the GIF engine in the app's process; a new process starts with none.
        ApiUrls.pendingGifFolder = ""
        ApiUrls.pendingGifName = ""
        // The draw record is shared by all tests and must start empty.
        ShadowGifMovie.draws.clear()
    }

    /** Opens the screen with the extras ItemClickListener puts for a GIF/video item. */
    private fun screen(position: Int): ActivityController<VideoWallpaperActivity> {
        val item = records[position]
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoWallpaperActivity::class.java)
            .putExtra("IMAGE_ID", item.id).putExtra("IMAGE", item.upload).putExtra("NAME", item.name)
            .putExtra("TYPE", item.type).putExtra("PRIME", item.prime).putExtra("AUTHOR", item.author)
            .putExtra("LINK", item.authorLink).putExtra("POSITION", position).putExtra("array", records)
        // setup() runs create, start and resume, as a real launch would.
        return Robolectric.buildActivity(VideoWallpaperActivity::class.java, intent).setup()
    }

    private fun open(position: Int) = screen(position).get()

    /** Clicks apply and returns the live-wallpaper chooser the screen starts. */
    private fun apply(screen: VideoWallpaperActivity): Intent {
        screen.applyButton.performClick()
        TestHost.waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        // The apply button's layout is hidden once the chooser is started.
        assertEquals(View.GONE, screen.setWallpaper.visibility)
        return chooser
    }

    private fun served(name: String) = URL(Config.baseUrl + "/images/" + name).readBytes()

    /** The wallpaper surface as the system hands it to an engine: a canvas per frame. */
    private class FakeSurface : SurfaceHolder {
        val posted = ArrayList<Canvas>()
        // A new canvas per frame, so each posted canvas can be matched to one draw.
        override fun lockCanvas() = Canvas()
        override fun lockCanvas(dirty: Rect?) = lockCanvas()
        override fun unlockCanvasAndPost(canvas: Canvas) {
            posted += canvas
        }
        override fun getSurface(): Surface? = null
        // The same size as onSurfaceChanged reports below.
        override fun getSurfaceFrame() = Rect(0, 0, 1080, 2400)
        override fun isCreating() = false
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setType(type: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
    }

    /** Shows a GIF wallpaper engine of its service on a 1080x2400 surface for two frames. */
    private fun showGifWallpaper() {
        val engine = Robolectric.buildService(SetGIFAsWallpaperService::class.java).create().get().onCreateEngine()
        val surface = FakeSurface()
        engine.onCreate(surface)
        engine.onSurfaceCreated(surface)
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, 1080, 2400)
        engine.onVisibilityChanged(true)
        // Each frame posts the next at once (idling the looper would never end): run two.
        repeat(20) { if (surface.posted.size < 2) shadowOf(Looper.getMainLooper()).runOneTask() }
        engine.onVisibilityChanged(false)
        engine.onDestroy()
        assertEquals(2, surface.posted.size)
        // Each draw went to the canvas of its frame, in order.
        assertEquals(surface.posted, ShadowGifMovie.draws.map { it.canvas })
    }

    @Test
    fun applyOnGifSavesItAndTheGifWallpaperDrawsIt() {
        TestHost.start()
        val screen = open(0)
        val chooser = apply(screen)
        assertEquals(ComponentName(screen, SetGIFAsWallpaperService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // single() fails if the save left no GIF or more than one.
        val saved = screen.filesDir.listFiles()!!.single { it.name.endsWith(".gif") }
        assertArrayEquals(served("gif_12.gif"), saved.readBytes())

        showGifWallpaper()
        // The 90x160 GIF scaled by 15 to cover 1080x2400, centred: x = (1080 - 1350) / 2 / 15.
        for (draw in ShadowGifMovie.draws) {
            assertArrayEquals(saved.readBytes(), draw.gif)
            // 1080 / 90 = 12 and 2400 / 160 = 15; the larger scale, 15, covers both. The GIF is
            // then 1350 wide, so x = (1080 - 1350) / 2 / 15 = -9.
            assertEquals(-9f, draw.x, 0.001f)
            // 160 x 15 = 2400 exactly, so there is no vertical offset.
            assertEquals(0f, draw.y, 0.001f)
        }

        // After a restart the engine finds the saved GIF through the preferences.
        freshProcess()
        showGifWallpaper()
        assertArrayEquals(saved.readBytes(), ShadowGifMovie.draws[0].gif)
    }

    @Test
    fun gifWallpaperWithNoSavedGifDrawsTheBundledOne() {
        // No server is started: nothing is to be fetched.
        showGifWallpaper()
        val asset = RuntimeEnvironment.getApplication().assets.open("default_image.gif").readBytes()
        assertArrayEquals(asset, ShadowGifMovie.draws[0].gif)
    }

    @Test
    fun gifWallpaperDrawsAStillGifOfNoDuration() {
        val still = File(RuntimeEnvironment.getApplication().filesDir, "still.gif")
        // ImageIO writes a single-frame GIF, so the movie's duration is zero.
        ImageIO.write(BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB), "gif", still)
        ApiUrls.pendingGifFolder = still.parent
        ApiUrls.pendingGifName = still.name
        showGifWallpaper()
        assertArrayEquals(still.readBytes(), ShadowGifMovie.draws[0].gif)
    }

    @Test
    fun videoScreenEndedWithoutBackReleasesItsPlayer() {
        TestHost.start()
        val controller = screen(1)
        TestHost.waitUntil { controller.get().videoPlayer != null }
        // As a rotation or the system ends it while the video plays.
        controller.pause().stop().destroy()
        assertNull(controller.get().videoPlayer)
    }

    @Test
    fun applyOnVideoSavesItAndTheVideoWallpaperPlaysIt() {
        TestHost.start()
        val screen = open(1)
        TestHost.waitUntil { screen.videoPlayer != null }
        val chooser = apply(screen)
        assertEquals(ComponentName(screen, VideoLiveWallpaper::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The video is saved under this fixed name.
        val saved = File(screen.filesDir, "file.mp4")
        assertArrayEquals(served("video_14.mp4"), saved.readBytes())
        screen.closeButton.performClick()
        // Closing the screen releases its player.
        assertNull(screen.videoPlayer)

        val engine = Robolectric.buildService(VideoLiveWallpaper::class.java).create().get().onCreateEngine() as VideoWallpaperEngine
        val surface = FakeSurface()
        engine.onCreate(surface)
        // The system may report visibility before the surface exists: nothing plays yet.
        engine.onVisibilityChanged(true)
        assertNull(engine.videoPlayer)
        engine.onSurfaceCreated(surface)
        // Visibility is reported again once the surface exists; only now does playback start.
        engine.onVisibilityChanged(true)
        val player = engine.videoPlayer!!
        assertEquals(Uri.fromFile(saved), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        // No codec here: the file is read and refused as content (a wrong path would be "file not
        // found"), and the engine's error listener prepares it again.
        val errors = ArrayList<Int>()
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                errors += error.errorCode
            }
        })
        // The player's thread times its work by the clock, which stands still here unless moved.
        TestHost.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); errors.isNotEmpty() }
        assertEquals(PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED, errors[0])
        // Not idle: the error listener has prepared the player again.
        assertNotEquals(Player.STATE_IDLE, player.playbackState)
        engine.onSurfaceDestroyed(surface)
        // Losing the surface releases the engine's player.
        assertNull(engine.videoPlayer)
        engine.onVisibilityChanged(false)
    }
}
