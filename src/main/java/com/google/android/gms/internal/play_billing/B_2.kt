package com.google.android.gms.internal.play_billing

import androidx.appcompat.app.AppCompatDelegate
import app.config.AppPreferences
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication

/**
 * Applies the night mode stored under "Mode": "Day" is the light theme; "Night", or nothing
 * stored, is the dark theme the app starts with.
 */
object B_2 {
    @JvmStatic
    fun o() {
        val app = MyApplication.instance ?: return
        val mode = AppPreferences(app, 23).getString("Mode")
        AppCompatDelegate.setDefaultNightMode(
            if (mode == "Day") AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
        )
    }
}
