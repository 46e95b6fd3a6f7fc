package app.wallpaper.callbacks

import app.ui.AppUpdater
import androidx.activity.result.IntentSenderRequest
import app.ui.UpdateStateListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import androidx.activity.result.ActivityResultLauncher
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.R

/**
 * type 0 maps a selected navigation item to a pager page; any other type runs the in-app update
 * check.
 */
class ActivityResultHandler(private val type: Int, private val target: Any?) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val itemId = value as Int
                val activity = target as MainActivity
                // Item ids do not follow page order: item2 goes to page 2, item3 to page 1, item5
                // to page 3, item4 to page 4.
                if (itemId == R.id.action_item4) {
                    activity.viewPager.setCurrentItem(4)
                } else {
                    if (itemId == R.id.action_item1) activity.viewPager.setCurrentItem(0)
                    if (itemId == R.id.action_item2) activity.viewPager.setCurrentItem(2)
                    if (itemId == R.id.action_item3) activity.viewPager.setCurrentItem(1)
                    if (itemId == R.id.action_item5) activity.viewPager.setCurrentItem(3)
                }
            }
            else -> {
                val launcher = target as ActivityResultLauncher<IntentSenderRequest>
                val appUpdateInfo = value as AppUpdateInfo
                // The flow only starts when availability is 2 and the options give an intent.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    // Replace the previously registered install state listener
                    val oldListener = AppUpdater.installStateListener
                    // Unregistering first keeps a single listener on the update manager, so repeated checks do not
                    // stack callbacks.
                    if (oldListener != null) {
                        AppUpdater.updateManager?.unregisterListener(oldListener)
                    }
                    val listener = UpdateStateListener()
                    AppUpdater.installStateListener = listener
                    AppUpdater.updateManager?.registerListener(listener)
                    // Without an update manager there is nowhere for progress to report, so the flow is
                    // not launched.
                    if (AppUpdater.updateManager != null) {
                        val appUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                        // The update flow is started at most once for the same update info
                        AppUpdater.updateManager!!.startUpdateFlowForResult(appUpdateInfo, launcher, appUpdateOptions)
                    }
                }
            }
        }
    }

    }
