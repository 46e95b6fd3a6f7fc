package app.ui

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Follows the update that ActivityResultHandler started: a downloaded update is installed, and the
 * listener leaves the update manager once the update is installed.
 */
class UpdateStateListener : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Any other status, such as downloading, failed or cancelled, is ignored.
        when (state.installStatus()) {
            // completeUpdate restarts the app to install the update; if updateManager is null,
            // nothing happens.
            InstallStatus.DOWNLOADED -> AppUpdater.updateManager?.completeUpdate()
            // After the install, the listener unregisters itself and gets no further states.
            InstallStatus.INSTALLED -> AppUpdater.updateManager?.unregisterListener(this)
        }
    }
}
