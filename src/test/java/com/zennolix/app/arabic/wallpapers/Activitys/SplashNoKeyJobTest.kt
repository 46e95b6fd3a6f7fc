package com.zennolix.app.arabic.wallpapers.Activitys

import android.content.Context
import com.sun.net.httpserver.HttpServer
import com.zennolix.app.arabic.wallpapers.R
import com.zennolix.app.arabic.wallpapers.TestHost
import config.Config
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress

/** The splash against a database without the key node (the app's Firebase settings point at it). */
@RunWith(RobolectricTestRunner::class)
class SplashNoKeyJobTest {
    companion object {
        /**
         * One server for all tests of the class.
         */
        private lateinit var database: HttpServer

        @BeforeClass
        @JvmStatic
        fun databaseWithoutKey() {
            // Every node is missing: 404 with the body null, as the database answers a missing node.
            database = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            // The length 4 is the byte count of "null".
            database.createContext("/") { ex -> ex.sendResponseHeaders(404, 4); ex.responseBody.use { it.write("null".toByteArray()) } }
            database.start()
            // The address reaches the app through this system property. It is cleared after the
            // class so other classes get the default.
            System.setProperty("wallpapers.databaseUrl", "http://127.0.0.1:${database.address.port}")
        }

        @AfterClass
        @JvmStatic
        fun databaseBack() {
            System.clearProperty("wallpapers.databaseUrl")
            // Stops at once, with no grace period.
            database.stop(0)
        }
    }

    @Test
    fun requestGoesOutWithoutKeyAndRefusalStaysOnSplash() {
        TestHost.start()
        Config.apiKey = "" // as a fresh process has it

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The toast is the sign the splash has given up on this start.
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(splash.getString(R.string.slow_internet), ShadowToast.getTextOfLatestToast())
        // The count of attempts made before the toast.
        assertEquals(2, splash.retryCount)
        // The error listener logs each error: the server refused the request (401), it was reached.
        assertTrue(ShadowLog.getLogsForTag("MyApplicationError").any { it.msg.contains("AuthFailureError") })
        // With the key node missing, the key stays as it was.
        assertEquals("", Config.apiKey)
        // Nothing from the server's settings is stored, no main screen is started, and the splash
        // stays open.
        assertNull(splash.getSharedPreferences("status_app", Context.MODE_PRIVATE).getString("PRO", null))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(splash.isFinishing)
    }
}
