package app.wallpaper.callbacks

import com.google.android.gms.internal.ads.S9
import com.zennolix.app.arabic.wallpapers.Activitys.DesktopActivity

/** Reward listener of the desktop screen's rewarded ad (id 29): the reward unlocks the download. */
class RewardListener(val id: Int, val target: Any) : O2.l_2 {

    /**
     * target must be a DesktopActivity; this listener sets the flag and never clears it.
     */
    override fun c(reward: S9) {
        (target as DesktopActivity).rewardEarned = true
    }
}
