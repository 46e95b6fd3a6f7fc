package app.wallpaper.callbacks

import android.app.Dialog
import android.view.View
import com.google.android.gms.internal.ads.vc
import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import app.ui.PremiumDialog

/**
 * Click handler for the buttons of the save-confirm dialog. Action 1 opens the premium offer; any
 * other value starts ad-gated saving.
 */
class DialogActionListener(val dialog: Dialog, val activity: VideoWallpaperActivity, val action: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (action){
            1 ->{
                dialog.dismiss()
                val premiumDialog = PremiumDialog(activity)
                premiumDialog.showPremiumDialog()
            }
            else ->{
                dialog.dismiss()
                // rewardEarned is cleared and the loading layout shown before the ad request, so the
                // screen waits while AdLoadHandler with code 1 handles the loaded ad.
                activity.rewardEarned = false
                if (activity.loading_layout != null) {
                    activity.loading_layout!!.visibility = View.VISIBLE
                }
                vc.a(activity, "ca-app-pub-0000000000000000/0000000002",
                    O2.d_2(N5.c_2(29)), AdLoadHandler(activity, 1))
            }
        }

    }
}
