package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.wallpaper.callbacks.ActivityResultHandler
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * The in-app update helper over Play's app-update library. checkForUpdate asks Play for the update
 * info; ActivityResultHandler(1) starts the update flow through the launcher when one is available.
 */
object AppUpdater {
    /** The install state listener registered on updateManager, replaced by each new update flow. */
    @JvmField
    var installStateListener: InstallStateUpdatedListener? = null

    /** The update manager of the last check. */
    @JvmField
    var updateManager: AppUpdateManager? = null

    @JvmStatic
    fun checkForUpdate(activity: Activity, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        // Every check creates a new manager and replaces updateManager, which UpdateStateListener
        // uses; the latest check wins.
        val manager = AppUpdateManagerFactory.create(activity)
        updateManager = manager
        // A failed check (no Play Store, no network) is ignored: there is no update to offer.
        manager.appUpdateInfo.addOnSuccessListener { info -> ActivityResultHandler(1, launcher).invoke(info) }
    }
}
