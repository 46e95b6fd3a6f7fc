/*
 * Robolectric tests of the wallpaper details screen against the server TestHost starts, each
 * opened the way a user reaches it. tapInGrid opens a category's WallpaperActivity, waits for the
 * record's tile and clicks it, and openDetails starts WallpaperDetailsActivity with that same
 * intent and waits for the full bitmap. The tests then check several outcomes on that screen:
 * setting the home wallpaper after a failed interstitial, a premium download through MediaStore,
 * the favourite toggle, the blur levels and the background colour. The start method seeds the blur
 * settings before each test, and unpaid clears the premium state after each test, so no test
 * inherits another's purchase state.
 */
package com.zennolix.app.arabic.wallpapers.Activitys

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.quote.Wallpaper
import billing.CustomerInfoListener
import app.quote.FavoritesDatabase
import app.config.AppPreferences
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import com.zennolix.app.arabic.wallpapers.R
import com.zennolix.app.arabic.wallpapers.TestHost
import config.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailsJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The blur sampling values 3 and 2 stored here are the divisors that
     * shareButtonStepsThroughTheBlurLevelsAndIvShareCloses expects for the image size.
     */
    @Before
    fun start() {
        TestHost.start()
        // What the splash leaves behind: the key and the blur settings of the server's settings.
        Config.apiKey = TestHost.API_KEY
        val settings = AppPreferences(app, 23)
        settings.putInt(25, "BLUR_R")
        settings.putInt(3, "BLUR_S")
        settings.putInt(15, "BLUR_R_2")
        settings.putInt(2, "BLUR_S_2")
    }

    /**
     * Without this reset, a premium entitlement from the download test would stay on and skip the
     * interstitial in setsHomeWallpaperAfterTheInterstitialFails.
     */
    @After
    fun unpaid() {
        Purchases.setTestCustomerInfo(null)
        AppConfig.isPremium = false
    }

    /** Opens the category's list and taps the record's tile: the intent the grid starts. */
    private fun tapInGrid(categoryId: String, imageId: String): Intent {
        val list = Robolectric.buildActivity(WallpaperActivity::class.java,
            Intent(app, WallpaperActivity::class.java).putExtra("categoryID", categoryId)).setup().get()
        // The list loads asynchronously, so the record must be present before its position can be
        // looked up.
        TestHost.waitUntil { list.wallpapers.any { it.id == imageId } }
        val position = list.wallpapers.indexOfFirst { it.id == imageId }
        val grid = list.findViewById<RecyclerView>(R.id.recyclerView)
        // findViewHolderForAdapterPosition answers null until the row has been laid out, so the
        // test waits for a bound holder before clicking.
        TestHost.waitUntil { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.thumbnail).performClick()
        // This intent carries the list and position that the grid sends, and openDetails reuses it
        // unchanged.
        return shadowOf(list).nextStartedActivity
    }

    /** The details screen as the grid opens it, once the full image has arrived. */
    private fun openDetails(intent: Intent): WallpaperDetailsActivity {
        val details = Robolectric.buildActivity(WallpaperDetailsActivity::class.java, intent).setup().get()
        // Each test works on the full image, so it waits here until the screen has decoded it.
        TestHost.waitUntil { details.wallpaperBitmap != null }
        return details
    }

    /** The colour of the server's (solid) placeholder image. */
    private fun colourOf(image: String): Int =
        URL(Config.baseUrl + "/images/" + image).openStream().use { BitmapFactory.decodeStream(it) }.getPixel(0, 0)

    /**
     * For example, a 1080×1920 bitmap is sampled at (540, 960).
     */
    private fun centre(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)

    private fun assertNear(expected: Int, actual: Int, tolerance: Int) {
        // Shifts 16, 8 and 0 pick out red, green and blue. Alpha is not compared. For example,
        // expected 0xFF336699 and actual 0xFF346598 differ by 1 in each channel and pass with a
        // tolerance of 4.
        for (shift in listOf(16, 8, 0)) {
            val e = (expected shr shift) and 0xff
            val a = (actual shr shift) and 0xff
            assertTrue("colour %08x, expected about %08x".format(actual, expected), Math.abs(e - a) <= tolerance)
        }
    }

    @Test
    fun setsHomeWallpaperAfterTheInterstitialFails() {
        // Record 5 has no author link: a non-premium user gets the interstitial first.
        val details = openDetails(tapInGrid("5", "5"))
        val record = details.wallpapers[details.position]
        assertEquals("5", record.id)
        assertFalse(AppConfig.isPremium)

        // For a non-premium user, this button first requests the interstitial and only then offers
        // the options.
        details.backButton!!.performClick()
        // The ad is requested and the screen waits; no options yet.
        assertEquals(View.VISIBLE, details.loadingLayout.visibility)
        assertNull(ShadowDialog.getLatestDialog())
        // No fill: the wait ends and the options dialog opens.
        TestHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.GONE, details.loadingLayout.visibility)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.options1).performClick()

        val manager = shadowOf(WallpaperManager.getInstance(app))
        // Setting the wallpaper runs in the background, so the test waits for both the end of
        // loading and the system bitmap.
        TestHost.waitUntil { details.loadingLayout.visibility == View.GONE && manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        val home = manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        // The first option sets only the home screen, so the lock screen must stay unset.
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        val metrics = app.resources.displayMetrics
        // The image is scaled to the display's full size before it is set.
        assertEquals(metrics.widthPixels, home.width)
        assertEquals(metrics.heightPixels, home.height)
        assertEquals(colourOf(record.image!!), centre(home))
    }

    @Test
    fun premiumDownloadSavesTheImageThroughMediaStore() {
        // The app's own start reads the customer info; here it answers with an active entitlement.
        Purchases.setTestCustomerInfo(CustomerInfo(EntitlementInfos(mapOf("premium" to EntitlementInfo("premium", true)))))
        // Fetching the customer info through CustomerInfoListener is what turns
        // AppConfig.isPremium on, which is the condition waited for on the next line.
        Purchases.sharedInstance.getCustomerInfo(CustomerInfoListener(8))
        TestHost.waitUntil { AppConfig.isPremium }
        val details = openDetails(tapInGrid("2", "2"))
        val record = details.wallpapers[details.position]
        val resolver = shadowOf(app.contentResolver)
        // The insert takes the next id after 0, so its uri ends in /1, which is the uri whose
        // output stream is captured below.
        resolver.setNextDatabaseIdForInserts(0)
        val written = ByteArrayOutputStream()
        resolver.registerOutputStream(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), written)

        assertEquals(View.VISIBLE, details.downloadButton!!.visibility)
        details.downloadButton!!.performClick()

        // single() also asserts that the download made exactly one insert.
        val values = resolver.insertStatements.single().contentValues
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith(record.id + "-"))
        assertEquals("Pictures/" + app.getString(R.string.app_name), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        // The saved bytes are an encoded image, so the centre colour is compared within 4 per
        // channel and not exactly.
        assertNear(colourOf(record.image!!), centre(saved), 4)
        assertEquals(View.GONE, details.loadingLayout.visibility)
    }

    @Test
    fun favouriteGoesOnAndOffThroughTheDatabase() {
        val details = openDetails(tapInGrid("2", "2"))
        val id = details.wallpapers[details.position].id
        val button = details.favoriteButton!!
        // createdFromResId shows which drawable resource the button currently displays.
        assertEquals(R.drawable.favorite, shadowOf(button.drawable).createdFromResId)

        button.performClick()
        // A fresh database instance reads the stored state, which proves the click wrote through
        // and did not only change the icon.
        assertTrue(FavoritesDatabase(app, 1).isFavorite(id))
        assertEquals(R.drawable.ic_favorite_active, shadowOf(button.drawable).createdFromResId)

        button.performClick()
        assertFalse(FavoritesDatabase(app, 1).isFavorite(id))
        assertEquals(R.drawable.favorite, shadowOf(button.drawable).createdFromResId)
        // Turning the favourite off must also leave no tint on the button.
        assertNull(button.colorFilter)
    }

    // The code's "share" button (shareButton, labelled Blur) is the blur toggle, and the small
    // iv_share icon in the sheet closes the screen: no share intent is sent anywhere.
    @Test
    fun shareButtonStepsThroughTheBlurLevelsAndIvShareCloses() {
        val details = openDetails(tapInGrid("2", "2"))
        val width = details.wallpaperBitmap!!.width
        val height = details.wallpaperBitmap!!.height
        val preview = details.previewView!!

        // Level one, then level two: the blurred image is scaled down by BLUR_S, then BLUR_S_2,
        // and the page shows it.
        for (sampling in listOf(3, 2)) {
            details.shareButton.performClick()
            // The first tap divides the size by BLUR_S and the second by BLUR_S_2, with integer
            // division. For example, a width of 1080 becomes 360 and then 540.
            TestHost.waitUntil { details.wallpaperBitmap!!.width == width / sampling }
            assertEquals(height / sampling, details.wallpaperBitmap!!.height)
            // assertSame shows that the preview displays this exact bitmap object and not a copy.
            assertSame(details.wallpaperBitmap, (preview.drawable as BitmapDrawable).bitmap)
        }
        // Third tap: back to the plain image.
        details.shareButton.performClick()
        TestHost.waitUntil { details.wallpaperBitmap!!.width == width }
        assertEquals(height, details.wallpaperBitmap!!.height)

        // This icon closes the screen without starting any activity.
        details.findViewById<ImageView>(R.id.iv_share).performClick()
        assertTrue(details.isFinishing)
        assertNull(shadowOf(details).nextStartedActivity)
    }

    @Test
    fun backgroundTakesTheRecordsColourOrTheThumbnailsPalette() {
        val intent = tapInGrid("5", "5")
        val coloured = openDetails(intent)
        val record = coloured.wallpapers[coloured.position]
        val colour = Color.parseColor(record.color)
        assertEquals(colour, (coloured.backgroundLayout!!.background as ColorDrawable).color)
        // The status bar: the colour 30 % darker.
        val darker = Color.rgb((Color.red(colour) * 0.7f).toInt(), (Color.green(colour) * 0.7f).toInt(), (Color.blue(colour) * 0.7f).toInt())
        assertEquals(darker, coloured.window.statusBarColor)

        // The same record without a colour: the thumbnail (thum_status "0": /images/thum/) colours it.
        @Suppress("UNCHECKED_CAST")
        val list = intent.getSerializableExtra("array") as ArrayList<Wallpaper>
        // colorHex is cleared on every item, and the list is put back into the same intent, so the
        // second screen gets the same record without a colour.
        list.forEach { it.colorHex = "" }
        intent.putExtra("array", list)
        val plain = openDetails(intent)
        val thumbnail = colourOf("thum/" + record.thum)
        // The wait ends once the background differs from the screen's default colour, which means
        // the palette result has been applied.
        TestHost.waitUntil { (plain.backgroundLayout!!.background as? ColorDrawable)?.color != coloured.getColor(R.color.screen_background) }
        // A palette-derived colour only approximates the thumbnail, so a tolerance of 8 per
        // channel is allowed.
        assertNear(thumbnail, (plain.backgroundLayout!!.background as ColorDrawable).color, 8)
    }
}
