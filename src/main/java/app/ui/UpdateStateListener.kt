package app.ui

import android.support.v4.media.session.b_2
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Follows the update that ActivityResultHandler started: a downloaded update is installed, and the
 * listener leaves the update manager once the update is installed.
 */
class UpdateStateListener : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> b_2.g?.completeUpdate()
            InstallStatus.INSTALLED -> b_2.g?.unregisterListener(this)
        }
    }
}
