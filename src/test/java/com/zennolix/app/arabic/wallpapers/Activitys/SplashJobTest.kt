package com.zennolix.app.arabic.wallpapers.Activitys

import android.content.Context
import android.content.ContextWrapper
import app.config.AppConfig
import app.ui.ApiUrls
import app.wallpaper.callbacks.ApiJsonRequest
import com.android.volley.Response
import com.zennolix.app.arabic.wallpapers.TestHost
import config.Config
import org.json.JSONObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashJobTest {
    /**
     * This is the same preferences file the later assertions read back for PRO, UPLOAD, INSTAGRAM
     * and the BLUR_* settings.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("status_app", Context.MODE_PRIVATE)

    @Test
    fun appStartSetsUnpaidAndItsQueueAnswersRequests() {
        // The start's customer info (unpaid) must replace a premium state left from before.
        AppConfig.isPremium = true
        TestHost.start()
        Config.apiKey = TestHost.API_KEY
        val app = MyApplication.instance!!
        val answers = ArrayList<JSONObject>()
        val send = {
            app.addToRequestQueue(ApiJsonRequest(ApiUrls.loadDataUrl, null,
                Response.Listener<Any> { answers.add(it as JSONObject) }, Response.ErrorListener { throw AssertionError(it) }, 0))
        }

        send()
        // The queue is read only after the first send, so the assertSame below shows that the
        // second request went through that same queue and did not get a new one.
        val queue = app.requestQueue!!
        TestHost.waitUntil { answers.size == 1 }
        send()
        TestHost.waitUntil { answers.size == 2 }

        assertSame(queue, app.requestQueue)
        // The second answer, like the first, comes from the server, and its blur_radius matches
        // the BLUR_R value the splash test expects (25).
        assertEquals(25, answers[1].getInt("blur_radius"))
        assertFalse(AppConfig.isPremium)
    }

    @Test
    fun splashReadsKeyStoresSettingsAndOpensMain() {
        TestHost.start()
        Config.apiKey = "" // as a fresh process has it
        // Every seeded value differs from what the splash writes, so each assertion below proves
        // an overwrite. For example, inter_click 5 must become 0 and SORT_BY "RECENT" must become
        // "RANDOM".
        prefs.edit().putInt("inter_click", 5).putInt("wallpaperColumns", 3).putInt("hide", 0).putString("SORT_BY", "RECENT").commit()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // These values are checked right after setup, before any waiting, so the splash writes
        // them during its creation and not in a network callback.
        assertEquals(listOf(0, 2, 1, "RANDOM"),
            listOf(prefs.getInt("inter_click", -1), prefs.getInt("wallpaperColumns", -1), prefs.getInt("hide", -1), prefs.getString("SORT_BY", null)))
        TestHost.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(TestHost.API_KEY, Config.apiKey)
        assertEquals("http://127.0.0.1:8089/privacyPolicyurl", prefs.getString("PRO", null))
        assertEquals("https://example.org/contest", prefs.getString("UPLOAD", null))
        assertEquals("https://example.org/instagram", prefs.getString("INSTAGRAM", null))
        assertEquals(listOf(25, 3, 15, 2), listOf("BLUR_R", "BLUR_S", "BLUR_R_2", "BLUR_S_2").map { prefs.getInt(it, -1) })
        assertEquals("The rights to this wallpaper belong to its author.", Config.copyrightEn)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).peekNextStartedActivity().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashGoesOnWithExternalStorageUnavailable() {
        TestHost.start()
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        // Unmounted external storage: the platform answers no external cache directory.
        val base = ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }
        base.set(controller.get(), object : ContextWrapper(base.get(controller.get()) as Context) {
            override fun getExternalCacheDir(): File? = null
        })
        val splash = controller.setup().get()
        TestHost.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).peekNextStartedActivity().component!!.className)
    }
}
