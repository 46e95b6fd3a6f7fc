package com.google.android.gms.internal.measurement

import android.content.Context
import android.content.SharedPreferences
import com.android.volley.toolbox.DiskBasedCache
import java.io.File

/**
 * A merged app helper; kind picks what it is. Kind 22 supplies Volley's cache directory; kind 23
 * wraps the app's preferences, under the names its callers use (value-first for ints).
 */
class J1_2(private val context: Context, private val kind: Int) : DiskBasedCache.FileSupplier {

    override fun get(): File = when (kind) {
        22 -> File(context.cacheDir, "volley")
        else -> throw UnsupportedOperationException("not a cache supplier: $kind")
    }

    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The saved string, or "" when none is saved. */
    fun r(key: String): String = prefs.getString(key, "") ?: ""

    /** The saved int, or 0 when none is saved. */
    fun q(key: String): Int = prefs.getInt(key, 0)

    fun s(value: Int, key: String) = putInt(value, key)

    fun t(key: String, value: String?) = putString(key, value)

    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        const val PREFS_NAME = "status_app"
    }
}
