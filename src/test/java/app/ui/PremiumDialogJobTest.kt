/*
 * Drives the app through Robolectric from the splash to a category list, as a user would, and
 * checks the premium flow from a locked cell. One test runs with no offerings and no paid
 * customer. One sets store offerings and a paid customer before opening the plans, then restores.
 * One is paid from the start. The billing test hooks, AppConfig.isPremium and
 * PremiumDialog.mainActivity are static, so each test ends by resetting them.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.wallpapers.adapter.ImageItemHolder
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The premium dialog as the app opens it: a locked cell of a category list (both of the Mosques
 * category's wallpapers are premium) shows the intro dialog, whose button opens the plans.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumDialogJobTest {
    /**
     * The toast a plan tap shows when no offerings are set. The restore check also waits for the
     * latest toast to differ from it.
     */
    private val noOfferings = "No Offerings - Please download the app from play-store"

    @Before
    fun start() = TestHost.start()

    @After
    fun unpaid() {
        // Billing hooks, the premium state and the dialog's main screen are static: leave them as
        // a fresh process has them.
        Purchases.setTestCustomerInfo(null)
        Purchases.setTestOfferings(null)
        // The restore and paid tests leave this true; without the reset, a following test would
        // find its cells unlocked.
        AppConfig.isPremium = false
        PremiumDialog.mainActivity = null
    }

    /**
     * A customer holding the "premium" entitlement. When this is set before the screens open, the
     * category list binds its cells as unlocked.
     */
    private fun paid() = Purchases.setTestCustomerInfo(
        CustomerInfo(EntitlementInfos(mapOf("premium" to EntitlementInfo("premium", true)))))

    /** The app as it starts: the splash, then the main screen it hands on to. */
    private fun launchMain(): MainActivity {
        // setup() takes the splash through create, start and resume. The intent it starts is
        // reused to build MainActivity, so the main screen gets exactly what the splash passed on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        TestHost.waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** The Mosques category as the home slider opens it, and its first (newest) cell once loaded. */
    private fun openMosques(main: Activity): Pair<WallpaperActivity, ImageItemHolder> {
        // Built directly with the intent the slider would send, instead of tapping the slider.
        val intent = Intent(main, WallpaperActivity::class.java).putExtra("categoryID", "3")
        val screen = Robolectric.buildActivity(WallpaperActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        var cell: ImageItemHolder? = null
        // Position 0 has a holder only after the first page has arrived and been laid out; the
        // safe cast keeps waiting on any other holder type.
        TestHost.waitUntil { cell = list.findViewHolderForAdapterPosition(0) as? ImageItemHolder; cell != null }
        return screen to cell!!
    }

    /** Taps the locked cell and the intro dialog's "Get premium": the plans dialog. */
    private fun openPlans(cell: ImageItemHolder): android.app.Dialog {
        // Kept to compare identity: the wait ends only when a different dialog becomes the latest.
        val before = ShadowDialog.getLatestDialog()
        cell.thumbnail.performClick()
        TestHost.waitUntil { ShadowDialog.getLatestDialog() !== before }
        val intro = ShadowDialog.getLatestDialog()
        intro.findViewById<View>(R.id.Icancel).performClick()
        TestHost.waitUntil { ShadowDialog.getLatestDialog() !== intro }
        // Opening the plans closes the intro, so exactly one of the two is showing.
        assertFalse(intro.isShowing)
        val plans = ShadowDialog.getLatestDialog()
        assertTrue(plans.isShowing)
        return plans
    }

    private fun text(dialog: android.app.Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    @Test
    fun unpaidPlansShowDefaultPricesTapsSayNoOfferingsRestoreFails() {
        val (screen, cell) = openMosques(launchMain())
        assertEquals(View.VISIBLE, cell.badge.visibility)
        val plans = openPlans(cell)

        // No offerings are set in this test, so the dialog shows its built-in prices.
        assertEquals("$2.9 / month", text(plans, R.id.mpricetextView))
        assertEquals("$19.9 / year", text(plans, R.id.ypricetextView))
        assertEquals("$59.9 once", text(plans, R.id.lpricetextView))
        for (plan in listOf(R.id.mplanbtn, R.id.yearlyplanbtn, R.id.lifetimeplanbtn)) {
            // Each tap must add exactly one toast, so a tap that shows two toasts or none fails
            // the count.
            val shown = ShadowToast.shownToastCount()
            plans.findViewById<View>(plan).performClick()
            assertEquals(shown + 1, ShadowToast.shownToastCount())
            assertEquals(noOfferings, ShadowToast.getTextOfLatestToast())
        }

        plans.findViewById<View>(R.id.changeAccSelectView).performClick()
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() != noOfferings }
        // Without a paid customer the restore fails: there is no premium and no restart activity.
        assertEquals(screen.getString(R.string.restore_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(AppConfig.isPremium)
        assertNull(shadowOf(screen).nextStartedActivity)

        // The privacy link opens the page the splash stored; the close icon dismisses the plans.
        plans.findViewById<View>(R.id.restbut).performClick()
        val link = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("http://127.0.0.1:8089/privacyPolicyurl"), link.data)
        plans.findViewById<View>(R.id.Icancel).performClick()
        assertFalse(plans.isShowing)
    }

    @Test
    fun paidRestoreShowsStorePricesSetsPremiumAndRestartsFromSplash() {
        val (screen, cell) = openMosques(launchMain())
        // The escaped dollar sign keeps the package ids literal. Each store price is shown with
        // its plan's suffix, so "€3.49" becomes "€3.49 / month".
        val store = listOf("\$rc_monthly" to "€3.49", "\$rc_annual" to "€24.99", "\$rc_lifetime" to "€69.99")
            .map { (id, price) -> Package(id, StoreProduct(Price(price))) }
        val offering = Offering("default", store)
        Purchases.setTestOfferings(Offerings(offering, mapOf("default" to offering)))
        paid()
        val plans = openPlans(cell)

        assertEquals("€3.49 / month", text(plans, R.id.mpricetextView))
        assertEquals("€24.99 / year", text(plans, R.id.ypricetextView))
        assertEquals("€69.99 once", text(plans, R.id.lpricetextView))
        // A plan with an offering buys through the store (which fails here): no toast, no premium.
        val shown = ShadowToast.shownToastCount()
        plans.findViewById<View>(R.id.lifetimeplanbtn).performClick()
        TestHost.waitUntil { true }
        // The count is unchanged because a plan with an offering goes to the store purchase, not
        // to the no-offerings toast.
        assertEquals(shown, ShadowToast.shownToastCount())
        assertFalse(AppConfig.isPremium)

        plans.findViewById<View>(R.id.changeAccSelectView).performClick()
        // A paid customer's restore sets isPremium, shows restore_success and restarts at the
        // splash with a cleared task, which finishes the category screen.
        TestHost.waitUntil { AppConfig.isPremium }
        assertEquals(screen.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast())
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun premiumUnlocksCellsAndShowsTheDownloadButton() {
        // Paid before the screens open, so the cells are bound unlocked and carry no badge.
        paid()
        val (screen, cell) = openMosques(launchMain())
        assertTrue(AppConfig.isPremium)
        assertEquals(View.GONE, cell.badge.visibility)

        // The locked wallpaper now opens its details screen, which offers the download.
        cell.thumbnail.performClick()
        // An unlocked cell starts the details screen directly, with no dialog in between.
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(WallpaperDetailsActivity::class.java.name, details.component!!.className)
        val detailsScreen = Robolectric.buildActivity(WallpaperDetailsActivity::class.java, details).setup().get()
        // downloadButton is nullable; the double bang fails the test if the screen never set it.
        assertEquals(View.VISIBLE, detailsScreen.downloadButton!!.visibility)
    }
}
