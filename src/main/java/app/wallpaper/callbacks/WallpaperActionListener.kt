/*
 * Handles clicks on the wallpaper viewer's buttons, choosing what to do from the action code fixed
 * at construction. Every branch reads or changes shared state on the VideoWallpaperActivity, such
 * as imagePath, linkUrl, videoPlayer, loading_layout, wallpaperList and position. The set and save
 * branches first require checkStoragePermission, then build the file URL as Config.baseUrl plus
 * "/images/" plus imagePath and hand it to the activity's loaders. When the network is connected,
 * they also send a count request through CountRequestTask. Non-premium users with an empty linkUrl
 * go through AdLoadListener when setting, or through a confirm dialog wired to
 * DialogActionListener and DialogDismissListener when saving.
 */
package app.wallpaper.callbacks

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.TextView
import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import com.zennolix.app.arabic.wallpapers.R
import app.config.AppConfig
import config.Config
import app.ui.ApiUrls
import app.ui.PremiumDialog
import app.util.StringUtils

/**
 * Action codes: 0 sets the wallpaper, 1 saves it, 2 toggles the favorite, 3 shares, 4 closes the
 * screen, 5 shows the premium intro, and 6 opens linkUrl. Any other value shows an info dialog.
 */
class WallpaperActionListener(val activity: VideoWallpaperActivity,val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action){
            0 -> {
                // The premium check runs only when linkUrl is empty. A non-empty linkUrl skips
                // both the ad and the premium check and goes straight to the set steps further
                // down.
                if (activity.linkUrl == "") {
                    // Premium users set the wallpaper directly, others see an interstitial ad first
                    if (AppConfig.isPremium) {
                        val storage = activity.checkStoragePermission()
                        if (storage) {
                            // GIF paths have spaces replaced by "%20" before loadImageFromUrl; for
                            // example, "a b.gif" becomes baseUrl + "/images/a%20b.gif". Other
                            // paths are passed unchanged to loadImageFromPath.
                            if (activity.imagePath!!.endsWith(".gif")) {
                                val gif = Config.baseUrl + "/images/" + activity.imagePath!!.replace(
                                    " ",
                                    "%20"
                                )
                                activity.loadImageFromUrl(gif)
                            } else activity.loadImageFromPath(Config.baseUrl + "/images/" + activity.imagePath)
                            activity.set_wallpaper.visibility = View.VISIBLE
                            activity.preferences!!.putInt(1, "LOAD_ADS")
                            // Any path not ending in ".gif", such as an ".mp4", pauses the video
                            // player if one exists, so playback stops while the wallpaper is
                            // applied.
                            if (!activity.imagePath!!.endsWith(".gif")) {
                                if (activity.videoPlayer != null) {
                                    activity.videoPlayer!!.pause()
                                }
                            }
                            // The count URL is setCountUrl joined with imageId. It is sent only
                            // when networkChecker reports a connection, so offline sets are not
                            // counted.
                            if (activity.networkChecker!!.isConnected()) {
                                val countUrl = StringUtils.concat(ApiUrls.setCountUrl, activity.imageId)
                                CountRequestTask(0).execute(countUrl)
                            }
                        }
                    } else {
                        val storage = activity.checkStoragePermission()
                        if (storage) {
                            // The loading layout stays visible while the ad request runs. What
                            // happens once the ad loads is left to AdLoadListener with code 3.
                            activity.loading_layout!!.visibility = View.VISIBLE
                            a3.a_2.a(activity, "ca-app-pub-0000000000000000/0000000001", O2.d_2(N5.c_2(29)), AdLoadListener(activity, 3))
                        }
                    }
                } else {
                    // These steps repeat the premium set path above with no ad in between, so any
                    // change to one should be mirrored in the other.
                    val storage = activity.checkStoragePermission()
                    if (storage) {
                        if (activity.imagePath!!.endsWith(".gif")) {
                            val gif = Config.baseUrl + "/images/" + activity.imagePath!!.replace(
                                " ",
                                "%20"
                            )
                            activity.loadImageFromUrl(gif)
                        } else activity.loadImageFromPath(Config.baseUrl + "/images/" + activity.imagePath)
                        activity.set_wallpaper.visibility = View.VISIBLE
                        activity.preferences!!.putInt(1, "LOAD_ADS")
                        if (!activity.imagePath!!.endsWith(".gif")) {
                            if (activity.videoPlayer != null) {
                                activity.videoPlayer!!.pause()
                            }
                        }
                        if (activity.networkChecker!!.isConnected()) {
                            val countUrl = StringUtils.concat(ApiUrls.setCountUrl, activity.imageId)
                            CountRequestTask(0).execute(countUrl)
                        }
                    }
                }
            }
            1 -> {
                if (activity.checkStoragePermission()) {
                    // Only non-premium users with no link see the confirm dialog. Its premium
                    // button uses action 1 (premium offer), cancel uses DialogDismissListener code
                    // 4, and ok uses action 0 (ad-gated save).
                    if (activity.linkUrl == "" && !AppConfig.isPremium) {
                        val layoutInflater = activity.layoutInflater
                        val promptView = layoutInflater.inflate(R.layout.confirem_dialog_screen, null)
                        val dialogSaveCancel = Dialog(activity, 2132017446)
                        dialogSaveCancel.setContentView(promptView)
                        val save_confirem = dialogSaveCancel.findViewById<TextView>(R.id.btn_ok)
                        val cancel_confirem = dialogSaveCancel.findViewById<TextView>(R.id.btn_cancel)
                        val btn_premium_confirem = dialogSaveCancel.findViewById<TextView>(R.id.btn_premium)
                        btn_premium_confirem.setOnClickListener(DialogActionListener(dialogSaveCancel, activity, 1))
                        cancel_confirem.setOnClickListener(DialogDismissListener(dialogSaveCancel, 4))
                        save_confirem.setOnClickListener(DialogActionListener(dialogSaveCancel, activity, 0))
                        dialogSaveCancel.show()
                    } else {
                        // loading_layout is null-checked before it is shown.
                        if (activity.loading_layout != null) {
                            activity.loading_layout!!.visibility = View.VISIBLE
                        }
                        // GIFs go to loadWallpaperImage with imagePath appended as is, without
                        // space escaping. Other files go to downloadImageFromPath.
                        if (activity.imagePath!!.endsWith(".gif")) {
                            val gif = Config.baseUrl + "/images/" + activity.imagePath
                            activity.loadWallpaperImage(gif)
                        } else activity.downloadImageFromPath(Config.baseUrl + "/images/" + activity.imagePath)
                        if (activity.networkChecker!!.isConnected()) {
                            // Saves are counted against downloadCountUrl rather than setCountUrl.
                            val countUrl = StringUtils.concat(ApiUrls.downloadCountUrl, activity.imageId)
                            CountRequestTask(0).execute(countUrl)
                        }
                        if (!activity.imagePath!!.endsWith(".gif")) {
                            // This return leaves onClick when there is no player. Since pausing is
                            // the last step, nothing else is skipped.
                            if (activity.videoPlayer == null) {
                                return
                            }
                            activity.videoPlayer!!.pause()
                        }
                    }

                }
            }
            2 -> {
                // The current item is wallpaperList[position], and the !! operators throw if the
                // list or its imageId is null. If the item is a favorite, its tbl_favorite row is
                // deleted by image_id. Otherwise favoritesManager.add inserts it. Either way,
                // updateFavoriteIcon then refreshes the icon for the same item.
                if (this.activity.favoritesManager!!.isFavorite(this.activity.wallpaperList!![this.activity.position].imageId!!)) {
                    var db = this.activity.favoritesManager!!.writableDatabase
                    db.delete("tbl_favorite", "image_id = ?", arrayOf(this.activity.wallpaperList!![this.activity.position].imageId!!))
                    db.close() // Closing database connection
                } else {
                    this.activity.favoritesManager!!.add(this.activity.wallpaperList!![this.activity.position])
                }
                this.activity.updateFavoriteIcon(this.activity.wallpaperList!![this.activity.position])
            }
            3 -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // The shared text ends with a store listing address built from the activity's
                // packageName, so it points to whichever package is running.
                val shareText = "خلفية جهازي الجديدة من هذا التطبيق \uD83D\uDE0D https://play.google.com/store/apps/details?id="+this.activity.packageName
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                // The chooser lets the user pick the target app, with the app name as both its
                // title and the subject extra.
                activity.startActivity(Intent.createChooser(shareIntent, activity.resources.getString(R.string.app_name)))
            }
            4 -> {
                // The player is released and set to null only for ".mp4" paths, so later null
                // checks skip it. finish runs in every case.
                if (activity.imagePath!!.endsWith(".mp4")) {
                    if (activity.videoPlayer != null) {
                        activity.videoPlayer!!.release()
                        activity.videoPlayer = null
                    }
                }
                activity.finish()
            }
            5 -> {
                val premiumDialog = PremiumDialog(activity)
                premiumDialog.showIntroDialog()
            }
            6 -> {
                try {
                    // If no installed app can handle the parsed linkUrl, the exception is printed
                    // and the click has no further effect.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.linkUrl)))
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    activityNotFoundException.printStackTrace()
                }
            }
            else -> {
                val layoutInflater = activity.layoutInflater
                val promptView = layoutInflater.inflate(R.layout.download_dialog_screen, null)
                val dialogSaveCancel = Dialog(activity, 2132017446)
                dialogSaveCancel.setContentView(promptView)
                val ok_no_link = dialogSaveCancel.findViewById<TextView>(R.id.btn_ok)
                val message_title = dialogSaveCancel.findViewById<TextView>(R.id.title_txt)
                val message_text = dialogSaveCancel.findViewById<TextView>(R.id.message_txt)

                // The title and message depend on whether linkUrl is empty, and the language
                // depends on R.string.menu_lang. For example, menu_lang "ar" with an empty linkUrl
                // gives the ws_ops title and Config.arabicNoLinkMessage. Any other menu_lang value
                // picks the English message.
                val text = if (activity.linkUrl == "") {
                    message_title.text = activity.resources.getString(R.string.ws_ops)
                    if (activity.resources.getString(R.string.menu_lang) == "ar" ) Config.arabicNoLinkMessage  else Config.englishNoLinkMessage
                } else {
                    message_title.text = activity.resources.getString(R.string.ws_warning)
                    if (activity.resources.getString(R.string.menu_lang) == "ar" ) Config.arabicLinkMessage  else Config.englishLinkMessage
                }
                // Html.fromHtml renders any markup in the configured message text.
                message_text.text = Html.fromHtml(text)

                // The ok button only dismisses the dialog, through DialogDismissListener code 6.
                ok_no_link.setOnClickListener(DialogDismissListener(dialogSaveCancel, 6))
                dialogSaveCancel.show()
            }
        }

    }
}
