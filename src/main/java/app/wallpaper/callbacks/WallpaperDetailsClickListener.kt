/*
 * Handles the clickable controls of the wallpaper details screen, with the action number chosen at
 * construction picking the branch. Most branches read the wallpaper at the activity's current
 * position and call back into the activity for dialogs, permission checks and screen capture. Set
 * and download both need a loaded bitmap. They send non-premium users through an interstitial ad,
 * using the preloaded ad object if the activity has one and otherwise starting a fresh load behind
 * the loading layout, and they report a count to the server only when connected. The last branch
 * builds the wallpapers bottom sheet and wires it into the MenuHelper that holds its pager,
 * adapter and dialog.
 */
package app.wallpaper.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity
import com.zennolix.app.arabic.wallpapers.R
import app.ui.ApiUrls
import app.ui.VpnCheckCoroutine
import app.network.NetworkChecker
import kotlinx.coroutines.runBlocking
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.config.AppConfig
import config.Config
import app.menu.MenuHelper
import app.wallpapers.fragments.WallpaperPagerAdapter
import app.wallpapers.fragments.PageChangeListener

/** Click handlers of the wallpaper details screen, chosen by [action]. */
class WallpaperDetailsClickListener(val activity: WallpaperDetailsActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> { // set
                // A tap before the bitmap exists does nothing.
                if (activity.wallpaperBitmap != null) {
                    // With an empty link, premium users get the options dialog once storage
                    // permission is granted, and everyone else goes through the ad path.
                    if (activity.wallpapers.get(activity.position).link.equals("")) {
                        if (AppConfig.isPremium) {
                            if (activity.checkStoragePermission()) {
                                activity.showOptionsDialog()
                                if (activity.screenHelper.isConnected()) {
                                    // The set count URL is setCountUrl with the wallpaper id
                                    // appended; for example, id "42" adds "42" to the end. The
                                    // request is skipped when offline.
                                    CountRequestTask(1).execute(*arrayOf<String?>(ApiUrls.setCountUrl + activity.wallpapers.get(activity.position).id))
                                }
                            }
                        } else {
                            // The ad path runs only when NetworkChecker reports no restriction and
                            // the VPN check returns false. runBlocking holds the click handler's
                            // thread until that coroutine finishes.
                            if (!NetworkChecker.isRestricted(activity) && !runBlocking { VpnCheckCoroutine(activity).check() }) {
                                val preloadedAd = activity.preloadedAd
                                // A preloaded ad object is called with the activity and given
                                // AdShowListener action 0. Without one, the loading layout covers
                                // a new load whose callback carries action 2.
                                if (preloadedAd != null) {
                                    preloadedAd.c(activity)
                                    preloadedAd.b(AdShowListener(activity, 0))
                                } else {
                                    activity.loadingLayout.setVisibility(View.VISIBLE)
                                    a3.a_2.a(activity, "ca-app-pub-0000000000000000/0000000000", O2.d_2(N5.c_2(29)), InterstitialAdCallback(activity, 2))
                                }
                                if (activity.screenHelper.isConnected()) {
                                    CountRequestTask(1).execute(*arrayOf<String?>(ApiUrls.setCountUrl + activity.wallpapers.get(activity.position).id))
                                }
                            } else {
                                // A restricted network or a detected VPN gets only this toast: no
                                // ad and no count request.
                                Toast.makeText(activity, activity.getString(R.string.vpn_ad_toast_message), Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        // Wallpapers with a link skip the premium, ad and storage permission
                        // checks and open the options dialog directly.
                        activity.showOptionsDialog()
                        if (activity.screenHelper.isConnected()) {
                            CountRequestTask(1).execute(*arrayOf<String?>(ApiUrls.setCountUrl + activity.wallpapers.get(activity.position).id))
                        }
                    }
                }
            }

            1 -> { // info dialog dismiss
                activity.infoDialog.dismiss()
            }

            2 -> { // premium offer again
                activity.premiumDialog.showIntroDialog()
            }

            3 -> { // show/hide details sheet
                val sheetBehavior = activity.bottomSheetBehavior
                // Only the collapsed state expands; every other state, including expanded,
                // collapses the sheet.
                if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }

            4 -> { // favorite
                // Removing a favorite deletes its row by image_id on a writable database taken
                // from the favorite manager, then closes that database; adding goes through the
                // manager. The icon is refreshed either way.
                if (activity.favoriteManager.isFavorite(activity.wallpapers.get(activity.position).id)) {
                    val helper = activity.favoriteManager
                    val selectionArgs = arrayOf<String?>(activity.wallpapers.get(activity.position).id)
                    val db = helper.getWritableDatabase()
                    db.delete("tbl_favorite", "image_id = ?", selectionArgs)
                    db.close()
                } else {
                    activity.favoriteManager.add(activity.wallpapers.get(activity.position))
                }
                activity.updateFavoriteIcon(activity.wallpapers.get(activity.position))
            }

            5 -> { // download
                if (activity.wallpaperBitmap != null) {
                    // With a link, download first needs storage permission. Non-premium users then
                    // get the ad path with action 1 in both AdShowListener and
                    // InterstitialAdCallback, while premium users with type "image" get the
                    // capture right away.
                    if (!activity.wallpapers.get(activity.position).link.equals("")) {
                        if (activity.checkStoragePermission()) {
                            if (!AppConfig.isPremium) {
                                val preloadedAd = activity.preloadedAd
                                if (preloadedAd != null) {
                                    preloadedAd.c(activity)
                                    preloadedAd.b(AdShowListener(activity, 1))
                                } else {
                                    activity.loadingLayout.setVisibility(View.VISIBLE)
                                    a3.a_2.a(activity, "ca-app-pub-0000000000000000/0000000000", O2.d_2(N5.c_2(29)), InterstitialAdCallback(activity, 1))
                                }
                            } else if (activity.wallpapers.get(activity.position).type.equals("image")) {
                                activity.loadingLayout.setVisibility(View.VISIBLE)
                                // A visible draggableContainer means the screen is captured;
                                // otherwise the activity's showBackground runs.
                                if (activity.draggableContainer.getVisibility() == View.VISIBLE) {
                                    WallpaperDetailsActivity.captureScreen(activity)
                                } else {
                                    activity.showBackground()
                                }
                            }
                            if (activity.screenHelper.isConnected()) {
                                // The download count is sent once permission has passed and the
                                // device is connected, also when only an ad was started.
                                CountRequestTask(1).execute(*arrayOf<String?>(ApiUrls.downloadCountUrl + activity.wallpapers.get(activity.position).id))
                            }
                        }
                    } else if (activity.checkStoragePermission()) {
                        if (!AppConfig.isPremium) {
                            val dialogView = activity.getLayoutInflater().inflate(R.layout.custom_dialog, null)
                            val dialog = Dialog(activity, R.style.AppTheme_Custom_Dialog)
                            dialog.setContentView(dialogView)
                            val dialogTitle = dialog.findViewById<TextView>(R.id.alertTitle)
                            val btnClose = dialog.findViewById<TextView>(R.id.btn_close)
                            // The watch button goes to DetailsAdDialogListener action 0 and the
                            // title to action 1; the close button only dismisses the dialog.
                            dialog.findViewById<TextView>(R.id.btn_watch_and_scroll).setOnClickListener(DetailsAdDialogListener(activity, dialog, 0))
                            btnClose.setOnClickListener(DetailsDialogDismissListener(dialog, 1))
                            dialogTitle.setOnClickListener(DetailsAdDialogListener(activity, dialog, 1))
                            dialog.show()
                        } else {
                            if (activity.wallpapers.get(activity.position).type.equals("image")) {
                                activity.loadingLayout.setVisibility(View.VISIBLE)
                                if (activity.draggableContainer.getVisibility() == View.VISIBLE) {
                                    WallpaperDetailsActivity.captureScreen(activity)
                                } else {
                                    activity.showBackground()
                                }
                            }
                            // The same download count request as above, sent only when connected.
                            if (activity.screenHelper.isConnected()) {
                                CountRequestTask(1).execute(*arrayOf<String?>(ApiUrls.downloadCountUrl + activity.wallpapers.get(activity.position).id))
                            }
                        }
                    }
                }
            }

            6 -> { // back
                activity.finish()
            }

            7 -> { // open link
                try {
                    // Only ActivityNotFoundException is caught, so a link that no app can open
                    // just prints a stack trace.
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(activity.wallpapers.get(activity.position).link)))
                } catch (e2: ActivityNotFoundException) {
                    e2.printStackTrace()
                }
            }

            8 -> { // premium or link info dialog
                val dialogView = activity.getLayoutInflater().inflate(R.layout.premium_dialog, null)
                val dialog = Dialog(activity, R.style.AppTheme_Custom_Dialog)
                dialog.setContentView(dialogView)
                val closeView = dialog.findViewById<TextView>(R.id.alertTitle)
                val titleView = dialog.findViewById<TextView>(R.id.title)
                val textView = dialog.findViewById<TextView>(R.id.text)
                val text: String
                // An empty link shows the premium title and text, and a non-empty one shows the
                // link title and text. Each text is picked by app_lang "ar" versus any other value
                // and then parsed as HTML.
                if (activity.wallpapers.get(activity.position).link.equals("")) {
                    titleView.setText(activity.getResources().getString(R.string.premium_dilog_titile))
                    text = if (activity.getResources().getString(R.string.app_lang).equals("ar")) Config.premiumTextAr else Config.premiumTextEn
                } else {
                    titleView.setText(activity.getResources().getString(R.string.link_dialog_title))
                    text = if (activity.getResources().getString(R.string.app_lang).equals("ar")) Config.linkTextAr else Config.linkTextEn
                }
                textView.setText(Html.fromHtml(text))
                closeView.setOnClickListener(DetailsDialogDismissListener(dialog, 0))
                dialog.show()
            }

            else -> { // show wallpapers panel
                // The !! throws if the activity has no MenuHelper.
                val menuHelper = activity.menuHelper!!
                // PaletteListener with action 14 wraps this listener as the menu's dismiss
                // listener.
                menuHelper.dismissListener = PaletteListener(14, this)
                val panelActivity = menuHelper.activity as Activity
                val sheetDialog = BottomSheetDialog(panelActivity, R.style.AppBottomSheetDialogTheme)
                menuHelper.dialog = sheetDialog
                val panelView = panelActivity.getLayoutInflater().inflate(R.layout.sheet_wallpapers, null)
                menuHelper.progressIndicator = panelView.findViewById<LinearProgressIndicator>(R.id.progressIndicator)
                menuHelper.viewPager = panelView.findViewById<ViewPager>(R.id.viewPager)
                val tabLayout = panelView.findViewById<TabLayout>(R.id.tabLayout)
                // The default display's getHeight gives the screen height in pixels, which feeds
                // the 80 percent sheet height below.
                val windowManager = panelActivity.getSystemService("window") as WindowManager
                val display = windowManager.getDefaultDisplay()
                val size = Point()
                size.y = display.getHeight()
                // the sheet takes 80% of the screen height
                val sheetHeight = (size.y * 0.8).toInt()
                // Forces the behavior to be created when it does not exist yet, so D is not null
                // below.
                // Both the peek value and the setter get the same 80 percent figure; for example,
                // a 2000 px screen gives 1600.
                sheetDialog.behavior.maxHeight = sheetHeight
                sheetDialog.behavior.peekHeight = sheetHeight
                // The adapter is stored on menuHelper before it is attached, because the refresh
                // below reads it back from there.
                val pagerAdapter = WallpaperPagerAdapter(menuHelper, panelActivity)
                menuHelper.adapter = pagerAdapter
                val viewPager = menuHelper.viewPager as ViewPager?
                if (viewPager != null) {
                    viewPager.setAdapter(pagerAdapter)
                }
                val limitPager = menuHelper.viewPager as ViewPager?
                if (limitPager != null) {
                    // An offscreen limit of 100 keeps up to 100 pages on each side alive instead
                    // of rebuilding them.
                    limitPager.setOffscreenPageLimit(100)
                }
                // Passing false means the tabs are not rebuilt automatically when the adapter
                // changes.
                tabLayout.setupWithViewPager(menuHelper.viewPager as ViewPager?, false)
                // When items already has entries, the progress bar is hidden, the pager jumps to
                // MenuHelper.currentItem, and the adapter is notified twice: once through
                // menuHelper.adapter and once through the pager's own adapter. With an empty list
                // the progress bar stays visible.
                if ((menuHelper.items as ArrayList<*>).size != 0) {
                    val progressIndicator = menuHelper.progressIndicator as LinearProgressIndicator?
                    if (progressIndicator != null) {
                        progressIndicator.setVisibility(View.GONE)
                    }
                    val currentPager = menuHelper.viewPager as ViewPager?
                    if (currentPager != null) {
                        currentPager.setCurrentItem(MenuHelper.currentItem)
                    }
                    val wallpaperAdapter = menuHelper.adapter as WallpaperPagerAdapter?
                    wallpaperAdapter!!.notifyDataSetChanged()
                    var shownAdapter: PagerAdapter? = null
                    val adapterPager = menuHelper.viewPager as ViewPager?
                    if (adapterPager != null) {
                        shownAdapter = adapterPager.getAdapter()
                    }
                    shownAdapter!!.notifyDataSetChanged()
                }
                val listenerPager = menuHelper.viewPager as ViewPager?
                if (listenerPager != null) {
                    // A PageChangeListener is added to this freshly inflated pager. The panel view
                    // then becomes the sheet's content, and the sheet is created and shown.
                    listenerPager.addOnPageChangeListener(PageChangeListener())
                }
                (menuHelper.dialog as BottomSheetDialog).setContentView(panelView)
                (menuHelper.dialog as BottomSheetDialog).create()
                (menuHelper.dialog as BottomSheetDialog).show()
            }
        }
    }
}
