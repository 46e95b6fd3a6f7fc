/*
 * Builds the main screen in onCreate. It applies the stored night mode before inflating the
 * layout, wires the toolbar buttons and drawer links to numbered click listeners, and fills the
 * pager with the pages list. The pager and the chip bar are kept in step by two listeners, one for
 * each direction. The activity also stores itself in PremiumDialog.mainActivity, a static
 * reference that lasts until something assigns it again. It ends by asking AppUpdater to check for
 * an update through requestLauncher.
 */
package com.zennolix.app.arabic.wallpapers.Activitys

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import app.ui.AppUpdater
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.config.AppConfig
import app.ui.PremiumDialog
import app.wallpaper.callbacks.ActivityResultHandler
import app.wallpaper.callbacks.DialogClickListener
import app.wallpaper.callbacks.MainActivityClickListener
import app.wallpaper.callbacks.MainCallbacks
import app.wallpaper.callbacks.MainPagerAdapter
import app.wallpaper.callbacks.NightModeListener
import app.wallpaper.callbacks.PageChangeListener
import app.wallpapers.fragments.GifListFragment
import app.wallpapers.fragments.HomeFragment
import app.wallpapers.fragments.RefreshableFragment
import app.wallpapers.fragments.VideoListFragment
import app.wallpapers.fragments.WallpaperGridFragment
import app.config.AppPreferences
import app.config.NightMode
import com.google.android.material.navigation.NavigationView
import com.ismaeldivita.chipnavigation.ChipNavigationBar
import com.zennolix.app.arabic.wallpapers.R

/**
 * The main screen: the tab pager (home, desktop, GIF, video, categories) with the chip navigation
 * bar under it, the toolbar's menu and sort buttons, and the drawer with the links, the double
 * wallpapers entry and the night-mode switch.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate; reading any of them before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: AppPreferences
    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView
    lateinit var viewPager: ViewPager
    lateinit var chipNavigationBar: ChipNavigationBar

    /**
     * The pager's pages in page order. The bar's items map to them through ActivityResultHandler(0)
     * and back through PageChangeListener(0).
     */
    @JvmField
    val pages: List<Fragment> = listOf(
        HomeFragment(), WallpaperGridFragment(), GifListFragment(), VideoListFragment(), RefreshableFragment()
    )

    /** Runs Play's update flow; a failed or cancelled update checks again (MainCallbacks 0). */
    @Suppress("UNCHECKED_CAST")
    val requestLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        MainCallbacks(0, this) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the views are inflated only after the stored mode has
        // been applied.
        NightMode.apply()
        setContentView(R.layout.activity_main)
        prefs = AppPreferences(this, 23)
        // A static reference to this activity, which outlives it; the premium dialog tests set it
        // back to null after each test.
        PremiumDialog.mainActivity = this

        drawerLayout = findViewById(R.id.drawerLayout)
        navigationView = findViewById(R.id.navigationView)
        viewPager = findViewById(R.id.viewPager)
        chipNavigationBar = findViewById(R.id.chipNavigationBar)

        // One listener class serves every button here and in the header. The second argument is
        // all that tells the instances apart, so each number must stay tied to its view.
        findViewById<View>(R.id.btnMenu).setOnClickListener(MainActivityClickListener(this, 5))
        findViewById<View>(R.id.btnSort).setOnClickListener(MainActivityClickListener(this, 6))

        // The drawer header's links: PRO, Instagram, Twitter, website, email, about.
        val header = navigationView.getHeaderView(0)
        header.findViewById<View>(R.id.navPro).setOnClickListener(MainActivityClickListener(this, 0))
        header.findViewById<View>(R.id.navInstagram).setOnClickListener(MainActivityClickListener(this, 1))
        header.findViewById<View>(R.id.navTwitter).setOnClickListener(MainActivityClickListener(this, 2))
        header.findViewById<View>(R.id.navWebsite).setOnClickListener(MainActivityClickListener(this, 3))
        header.findViewById<View>(R.id.navEmail).setOnClickListener(MainActivityClickListener(this, 4))
        header.findViewById<View>(R.id.navAbout).setOnClickListener(MainActivityClickListener(this, 7))

        // Returning true for every item marks the chosen item as selected. Only the double
        // wallpapers item acts: it closes the drawer before starting DoubleActivity, so the drawer
        // is closed when the user comes back.
        navigationView.setNavigationItemSelectedListener { item ->
            if (item.itemId == R.id.nav_double) {
                drawerLayout.closeDrawers()
                startActivity(Intent(this, DoubleActivity::class.java))
            }
            true
        }
        // The switch shows the stored mode; with none stored the app is in night mode.
        val nightModeSwitch = navigationView.menu.findItem(R.id.nav_night_mode).actionView as SwitchCompat
        nightModeSwitch.isChecked = prefs.getString("Mode") != "Day"
        // Attached after isChecked is set, so setting the initial state does not fire
        // NightModeListener. Only the exact value "Day" leaves the switch off.
        nightModeSwitch.setOnCheckedChangeListener(NightModeListener(this))
        if (AppConfig.hideThemeMenu) {
            // This only hides the group; the switch's listener stays attached.
            navigationView.menu.setGroupVisible(R.id.theme, false)
        }

        // Every page is kept alive, so switching tabs does not reload them.
        viewPager.adapter = MainPagerAdapter(this, supportFragmentManager)
        // With five pages the limit is 4, so from any page every other page lies within it. Adding
        // a page to pages raises the limit with no other change.
        viewPager.offscreenPageLimit = pages.size - 1
        viewPager.addOnPageChangeListener(PageChangeListener(0, this))
        chipNavigationBar.setMenuResource(R.menu.bottom_nav_menu)
        chipNavigationBar.o(R.id.action_item1, true, false)
        chipNavigationBar.setOnItemSelectedListener(ActivityResultHandler(0, this))

        // Called last, once the views are set up; the launcher passed here sends the update flow's
        // result to MainCallbacks 0.
        AppUpdater.checkForUpdate(this, requestLauncher)
    }

    /**
     * Builds a new dialog on every call; its OK button only dismisses it.
     */
    fun showAboutDialog() {
        val dialog = Dialog(this, R.style.ThemeDialogCustom)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_about)
        dialog.findViewById<View>(R.id.btn_ok).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Back closes an open drawer; otherwise it asks whether to leave (or rate the app). */
    override fun onBackPressed() {
        // An open drawer takes the press, and the exit dialog is not shown.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
            return
        }
        // super.onBackPressed is never called, so Back alone never finishes the activity; leaving
        // is up to the dialog's buttons.
        val dialog = Dialog(this, R.style.ThemeDialogCustom)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_exit)
        dialog.findViewById<View>(R.id.btn_ok).setOnClickListener(DialogClickListener(dialog, this, 2))
        dialog.findViewById<View>(R.id.btn_rate).setOnClickListener(DialogClickListener(dialog, this, 3))
        dialog.findViewById<View>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
