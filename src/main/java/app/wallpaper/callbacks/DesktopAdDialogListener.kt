package app.wallpaper.callbacks

import android.app.Dialog
import android.view.View
import com.google.android.gms.internal.ads.vc
import app.ui.PremiumDialog
import com.zennolix.app.arabic.wallpapers.Activitys.DesktopActivity

/** Buttons of the desktop ad dialog. */
class DesktopAdDialogListener(val dialog: Dialog, val activity: DesktopActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // The dialog closes first, then the progress bar covers the interstitial load, and
            // rewardEarned is reset so the image loads again after the ad.
            0 -> { // load interstitial then download
                dialog.dismiss()
                activity.linearProgressIndicator.setVisibility(View.VISIBLE)
                activity.rewardEarned = false
                vc.a(activity, "ca-app-pub-0000000000000000/0000000000", O2.d_2(N5.c_2(29)), AdLoadCallback(activity, 0))
            }

            else -> { // open premium dialog
                dialog.dismiss()
                PremiumDialog(activity).showPremiumDialog()
            }
        }
    }
}
