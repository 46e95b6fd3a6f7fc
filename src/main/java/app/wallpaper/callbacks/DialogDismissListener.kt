/*
 * Dismisses the dialog it was built with on every click. Each branch of the action switch,
 * including the fallback, makes the same call, so the action number passed by callers does not
 * change the outcome.
 */
package app.wallpaper.callbacks

import android.app.Dialog
import android.view.View

/** Dismisses [dialog]; shared by several screens. */
class DialogDismissListener(val dialog: Dialog, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                dialog.dismiss()
            }
            4 -> {
                dialog.dismiss()
            }
            5 -> {
                dialog.dismiss()
            }
            6 -> {
                dialog.dismiss()
            }
            7 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
