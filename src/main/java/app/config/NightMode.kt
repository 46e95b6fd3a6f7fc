package app.config

import androidx.appcompat.app.AppCompatDelegate
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication

/**
 * Applies the night mode stored under "Mode": "Day" is the light theme; "Night", or nothing
 * stored, is the dark theme the app starts with.
 */
object NightMode {
    @JvmStatic
    fun apply() {
        // Before MyApplication has an instance, nothing is applied and the current night mode
        // stays.
        val app = MyApplication.instance ?: return
        val mode = AppPreferences(app, 23).getString("Mode")
        // Any stored value except "Day", including "", selects the dark theme.
        AppCompatDelegate.setDefaultNightMode(
            if (mode == "Day") AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
        )
    }
}
