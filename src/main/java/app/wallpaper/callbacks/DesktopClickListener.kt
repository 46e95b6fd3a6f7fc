/*
 * Routes a click on the desktop screen by the action number fixed at construction. Action 0 loads
 * the image at once for premium users; other users get a dialog with an ad button and a premium
 * link. Action 1 shows the premium text dialog, and any other value finishes the activity. Each
 * dialog is built fresh from a layout on every click, and its buttons get listener objects that
 * hold that dialog so they can dismiss it.
 */
package app.wallpaper.callbacks

import android.app.Dialog
import android.text.Html
import android.view.View
import android.widget.TextView
import config.Config
import app.config.AppConfig
import com.zennolix.app.arabic.wallpapers.Activitys.DesktopActivity
import com.zennolix.app.arabic.wallpapers.R

/** Click handlers of the desktop screen, chosen by [action]. */
class DesktopClickListener(val activity: DesktopActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> { // open download dialog
                // Premium users skip the dialog and go straight to the activity's image load, with
                // no ad step.
                if (AppConfig.isPremium) {
                    activity.loadImage()
                } else {
                    val dialogView = activity.getLayoutInflater().inflate(R.layout.custom_dialog, null)
                    val dialog2 = Dialog(activity, R.style.AppTheme_Custom_Dialog)
                    dialog2.setContentView(dialogView)
                    val alertTitle = dialog2.findViewById<TextView>(R.id.alertTitle)
                    val btnClose = dialog2.findViewById<TextView>(R.id.btn_close)
                    // The watch button goes to DesktopAdDialogListener action 0 and the title to
                    // action 1, so both the ad path and the premium path dismiss this same dialog
                    // before going on.
                    dialog2.findViewById<TextView>(R.id.btn_watch_and_scroll).setOnClickListener(DesktopAdDialogListener(dialog2, activity, 0))
                    btnClose.setOnClickListener(DialogDismissListener(dialog2, 1))
                    alertTitle.setOnClickListener(DesktopAdDialogListener(dialog2, activity, 1))
                    dialog2.show()
                }
            }

            1 -> { // open premium dialog
                run {
                    val dialogView = activity.getLayoutInflater().inflate(R.layout.premium_dialog, null)
                    val dialog1 = Dialog(activity, R.style.AppTheme_Custom_Dialog)
                    dialog1.setContentView(dialogView)
                    val closeView = dialog1.findViewById<TextView>(R.id.alertTitle)
                    val titleView = dialog1.findViewById<TextView>(R.id.title)
                    val textView = dialog1.findViewById<TextView>(R.id.text)
                    titleView.setText(activity.getResources().getString(R.string.premium_dilog_titile))
                    // Only the exact app_lang value "ar" selects the Arabic text; any other value
                    // falls back to English, and the chosen text is parsed as HTML.
                    textView.setText(Html.fromHtml(if ((activity.getResources().getString(R.string.app_lang) == "ar")) Config.premiumTextAr else Config.premiumTextEn))
                    closeView.setOnClickListener(DialogDismissListener(dialog1, 0))
                    dialog1.show()
                }
            }

            else -> { // back
                activity.finish()
            }
        }
    }
}
