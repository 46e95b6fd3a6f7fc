/*
 * Saves the switch state as a Night or Day mode preference and reapplies night mode. Afterwards it
 * hides the navigation theme group, but only when the config flag asks for it.
 */
package app.wallpaper.callbacks

import android.widget.CompoundButton
import app.config.NightMode
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.R
import app.config.AppConfig

class NightModeListener(
    private val activity: MainActivity,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.prefs.putString("Mode", "Night")
            NightMode.apply()
            // Returning early leaves the theme group visible as the menu already has it.
            if (!AppConfig.hideThemeMenu) {

                return
            }
            val menuData = activity.navigationView.menu

            menuData?.setGroupVisible(R.id.theme, false)
        } else {
            activity.prefs.putString("Mode", "Day")
            NightMode.apply()
            if (!AppConfig.hideThemeMenu) {

                return
            }
            val menuData = activity.navigationView.menu

            menuData?.setGroupVisible(R.id.theme, false)
        }
    }
}
