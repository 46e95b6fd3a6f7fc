package app.config

import android.content.Context
import android.content.SharedPreferences
import com.android.volley.toolbox.DiskBasedCache
import java.io.File

/**
 * A merged app helper; kind picks what it is. Kind 22 supplies Volley's cache directory; kind 23
 * wraps the app's preferences (value-first for ints).
 */
class AppPreferences(private val context: Context, private val kind: Int) : DiskBasedCache.FileSupplier {

    /**
     * Only kind 22 can be Volley's directory supplier; with any other kind, Volley's request for
     * the directory throws.
     */
    override fun get(): File = when (kind) {
        22 -> File(context.cacheDir, "volley")
        else -> throw UnsupportedOperationException("not a cache supplier: $kind")
    }

    /**
     * Fetched again on every access; every instance, whatever its kind, shares the "status_app"
     * file.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The saved string, or "" when none is saved. */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    /** The saved int, or 0 when none is saved. */
    fun getInt(key: String): Int = prefs.getInt(key, 0)

    /**
     * Value comes before key here, the reverse of putString.
     */
    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    /**
     * Under SharedPreferences' rules, a null value removes the key, so getString then returns "".
     */
    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        const val PREFS_NAME = "status_app"
    }
}
