/*
 * Handles a click on one of MainActivity's dialog buttons, chosen by mode: 0 and 1 save the
 * SORT_BY preference and recreate the activity so it starts again with the new value, 2 closes the
 * activity, and any other value opens the app's store page.
 */
package app.wallpaper.callbacks

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity

class DialogClickListener(val dialog: Dialog, val activity: MainActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.prefs.putString("SORT_BY", "RANDOM")
                dialog.dismiss()
                activity.recreate()
            }
            1 -> {
                activity.prefs.putString("SORT_BY", "RECENT")
                dialog.dismiss()
                activity.recreate()
            }
            2 -> {
                dialog.dismiss()
                activity.finish()
            }
            else -> {
                dialog.dismiss()
                try {
                    activity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + activity.packageName)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Takes the activity first and only reorders the arguments for the primary constructor.
     */
    constructor(activity: MainActivity, dialog: Dialog, mode: Int) : this(dialog, activity, mode)

}
