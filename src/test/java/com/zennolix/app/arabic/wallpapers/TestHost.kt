package com.zennolix.app.arabic.wallpapers

import android.os.Looper
import com.squareup.picasso.PicassoProvider
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.WallpaperServer

/**
 * What the job tests share: the stand-in server on this machine (Config.baseUrl's default port) and a
 * wait that runs the main looper while Volley, Glide and the database stand-in work on their threads.
 */
object TestHost {
    /** The key the server's data holds (key/apiKey). */
    const val API_KEY = "stand-in-key-4f9c2a7e"

    /**
     * The host's part before a job runs: the content provider the manifest declares (Robolectric
     * leaves manifest providers uncreated; Android creates them at start), then the server.
     */
    fun start() {
        // The authority must match the provider's authority in the manifest, or Picasso finds no
        // provider.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.zennolix.app.arabic.wallpapers.com.squareup.picasso")
        startServer()
    }

    /** Starts the server once per JVM; a second Robolectric sandbox finds it already serving. */
    fun startServer() {
        try {
            // The port Config.baseUrl points at by default.
            WallpaperServer.start(WallpaperServer.DEFAULT_PORT)
        } catch (e: java.net.BindException) {
            // Another sandbox's copy of the server class holds the port and serves the same data.
        }
    }

    /** Runs the main looper until [done] holds, or fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 60000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs every main-looper task already due; the clock does not move.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Checked after done(), so a condition met in the last round still passes.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // Gives the background threads time to make progress.
            Thread.sleep(20)
        }
    }

    /**
     * [waitUntil] with the clock moving 50 ms a round, so delayed steps (the lists' one-second page
     * tasks, Picasso's batched deliveries) come due; the clock stands still otherwise.
     */
    fun waitFor(done: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * Runs [block] with the server down for this process only: every connection goes to a proxy
     * port where nothing listens (stopping the shared server would pull it from under other runs).
     */
    fun <T> serverDown(block: () -> T): T {
        // A free port is taken and closed at once, so nothing listens there and each connection is
        // refused.
        val dead = ServerSocket(0).use { it.localPort }
        val saved = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Every URI, loopback included, is sent through the dead proxy.
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", dead)))
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        try {
            return block()
        } finally {
            // Restored even when the block throws, so later tests reach the server again.
            ProxySelector.setDefault(saved)
        }
    }
}
