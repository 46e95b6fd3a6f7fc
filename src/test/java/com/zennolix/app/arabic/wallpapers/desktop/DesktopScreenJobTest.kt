/*
 * Drives the app in Robolectric from the splash to the Desktop tab and on to the desktop wallpaper
 * screen, checking what a cell tap opens, what the screen shows, and when download writes to
 * MediaStore. desktopTab returns the main screen with its list already bound, and gallery reads
 * saved images back with their folders. The server starts before each test, and premium state is
 * reset after each. The paid branch depends on order: the billing test hook must be set before a
 * fresh splash run, which is what reads it.
 */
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
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.wallpapers.adapter.DoubleImageHolder
import app.wallpapers.adapter.WallpaperAdapter
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import com.zennolix.app.arabic.wallpapers.Activitys.DesktopActivity
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity
import com.zennolix.app.arabic.wallpapers.R
import com.zennolix.app.arabic.wallpapers.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** Issues 13 and 21: the desktop wallpaper screen, opened from the Desktop tab's cells. */
@RunWith(RobolectricTestRunner::class)
class DesktopScreenJobTest {
    /**
     * The current sandbox's application, used here for strings, assets and the content resolver.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() = TestHost.start()

    /**
     * Both the billing test hook and AppConfig.isPremium are static, so a test that pays would
     * otherwise leave the next test paid.
     */
    @After
    fun unpaid() {
        Purchases.setTestCustomerInfo(null)
        AppConfig.isPremium = false
    }

    /** The app from its launcher: the splash, the main screen it opens, then a tap on its Desktop tab. */
    private fun desktopTab(): Pair<MainActivity, RecyclerView> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // waitFor moves the main looper's clock 50 ms a round, so a delayed start of the main
        // screen still comes due; the loop keeps reading nextStartedActivity until one appears.
        waitFor { next = shadowOf(splash).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        main.findViewById<View>(R.id.action_item3).performClick()
        // Page 1 of the pager is the Desktop tab; its view exists only after the tab tap has shown
        // it.
        val list = main.pages[1].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for position 1 to be bound, because the test taps cells 0 and 1 directly.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        return main to list
    }

    @Test
    fun aDesktopCellOpensTheScreenThatShowsTheImageAndItsAuthorAndSavesItForPremium() {
        // The random order's first two desktop records: 110 by Layla K. (with a link), 109 premium.
        val (main, list) = desktopTab()
        // The taps below rely on this order: position 0 is a free record with an author link, and
        // position 1 is premium.
        assertEquals(listOf("110", "109"), (list.adapter as WallpaperAdapter).items!!.take(2).map { it.imageId })

        // Unpaid, the premium cell opens the premium dialog instead of the screen.
        (list.findViewHolderForAdapterPosition(1) as DoubleImageHolder).thumbnail.performClick()
        // A visible Icancel view means the premium dialog is showing, and the null started
        // activity shows that no screen opened.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.Icancel).isShown)
        assertNull(shadowOf(main).nextStartedActivity)

        (list.findViewHolderForAdapterPosition(0) as DoubleImageHolder).thumbnail.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DesktopActivity::class.java.name, intent.component!!.className)
        val link = "https://example.org/authors/layla"
        // The screen receives the image file name, author and link as string extras from the cell.
        assertEquals(listOf("desktop_10.jpg", "Layla K.", link), listOf("IMAGE", "AUTHOR", "LINK").map { intent.getStringExtra(it) })
        val desktop = Robolectric.buildActivity(DesktopActivity::class.java, intent).setup().get()
        val size = desktop.findViewById<TextView>(R.id.sizeText)
        waitFor { size.text.isNotEmpty() }
        // The size text fills only after the image has loaded; 90 x 160 is the served image's
        // pixel size.
        assertEquals("90 x 160", size.text.toString())
        assertEquals(View.GONE, desktop.linearProgressIndicator.visibility)
        assertEquals(View.VISIBLE, desktop.findViewById<View>(R.id.buttonsLayout).visibility)

        val author = desktop.findViewById<TextView>(R.id.authorText)
        assertEquals("Layla K.", author.text.toString())
        author.performClick()
        // A tap on the author opens the link as the data of a started intent.
        assertEquals(Uri.parse(link), shadowOf(desktop).nextStartedActivity.data)

        // Unpaid: download offers an ad or premium; the rewarded ad doesn't fill, so nothing is saved.
        desktop.findViewById<View>(R.id.btnDownload).performClick()
        val offer = ShadowDialog.getLatestDialog()
        offer.findViewById<View>(R.id.btn_watch_and_scroll).performClick()
        assertFalse(offer.isShowing)
        // Two seconds of clock let the unfilled ad attempt finish, so the empty gallery shows
        // nothing was saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, gallery().size)

        // Paid (through the billing stand-in's test hook): the next start reads the entitlement.
        Purchases.setTestCustomerInfo(CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true)))))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Only once the new splash has set the flag does download save directly, without the offer
        // dialog.
        waitFor { AppConfig.isPremium }
        desktop.findViewById<View>(R.id.btnDownload).performClick()
        waitFor { gallery().isNotEmpty() }
        assertEquals(app.getString(R.string.saved_to_gallery), ShadowToast.getTextOfLatestToast())
        val (uri, path) = gallery().single()
        // The image is filed under Pictures followed by the app's name as its relative path.
        assertEquals("Pictures/" + app.getString(R.string.app_name), path)
        val saved = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        // Decoding the stored image back to 90 x 160 shows the whole image was written.
        assertEquals("90 x 160", "${saved.width} x ${saved.height}")
    }

    /** The images in MediaStore (Robolectric's media provider on SDK 35): each one's uri and folder. */
    private fun gallery(): List<Pair<Uri, String>> {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH)
        // With no selection the query returns every image row; generateSequence stops at the first
        // failed moveToNext, and use closes the cursor.
        return app.contentResolver.query(images, columns, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) ContentUris.withAppendedId(images, c.getLong(0)) to c.getString(1) else null }.toList()
        }
    }
}
