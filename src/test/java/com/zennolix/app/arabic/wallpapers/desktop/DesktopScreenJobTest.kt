package com.zennolix.app.arabic.wallpapers.desktop

import com.zennolix.app.arabic.wallpapers.TestHost.waitFor
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import com.zennolix.app.arabic.wallpapers.Activitys.DesktopActivity
import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity
import com.zennolix.app.arabic.wallpapers.R
import com.zennolix.app.arabic.wallpapers.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 13: the desktop wallpaper screen. */
@RunWith(RobolectricTestRunner::class)
class DesktopScreenJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() = TestHost.start()

    @After
    fun unpaid() {
        Purchases.setTestCustomerInfo(null)
        AppConfig.isPremium = false
    }

    @Test
    fun showsTheImageAndItsAuthorAndSavesItToTheGalleryForPremium() {
        // With the extras ItemClickListener gives it.
        val link = "https://example.org/authors/layla"
        val intent = Intent(app, DesktopActivity::class.java)
            .putExtra("IMAGE", "desktop_02.jpg").putExtra("AUTHOR", "Layla K.").putExtra("LINK", link)
        val desktop = Robolectric.buildActivity(DesktopActivity::class.java, intent).setup().get()
        val size = desktop.findViewById<TextView>(R.id.sizeText)
        waitFor { size.text.isNotEmpty() }
        assertEquals("90 x 160", size.text.toString())
        assertEquals(View.GONE, desktop.linearProgressIndicator.visibility)
        assertEquals(View.VISIBLE, desktop.findViewById<View>(R.id.buttonsLayout).visibility)

        val author = desktop.findViewById<TextView>(R.id.authorText)
        assertEquals("Layla K.", author.text.toString())
        author.performClick()
        assertEquals(Uri.parse(link), shadowOf(desktop).nextStartedActivity.data)

        // Unpaid: download offers an ad or premium; the rewarded ad doesn't fill, so nothing is saved.
        desktop.findViewById<View>(R.id.btnDownload).performClick()
        val offer = ShadowDialog.getLatestDialog()
        offer.findViewById<View>(R.id.btn_watch_and_scroll).performClick()
        assertFalse(offer.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, gallery().size)

        // Paid (through the billing stand-in's test hook): the next start reads the entitlement.
        Purchases.setTestCustomerInfo(CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true)))))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { AppConfig.isPremium }
        desktop.findViewById<View>(R.id.btnDownload).performClick()
        waitFor { gallery().isNotEmpty() }
        assertEquals(app.getString(R.string.saved_to_gallery), ShadowToast.getTextOfLatestToast())
        val (uri, path) = gallery().single()
        assertEquals("Pictures/" + app.getString(R.string.app_name), path)
        val saved = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals("90 x 160", "${saved.width} x ${saved.height}")
    }

    /** The images in MediaStore (Robolectric's media provider on SDK 35): each one's uri and folder. */
    private fun gallery(): List<Pair<Uri, String>> {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH)
        return app.contentResolver.query(images, columns, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) ContentUris.withAppendedId(images, c.getLong(0)) to c.getString(1) else null }.toList()
        }
    }
}
