/*
 * Process-wide store for per-key ints, done flags and version strings in the default
 * SharedPreferences. init must run before any other call, since both properties are lateinit.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.RestrictTo
import androidx.core.content.edit
import androidx.preference.PreferenceManager

object VersionPrefs {

    lateinit var buildVersion: String
    @Volatile
    lateinit var preference: SharedPreferences

    /** Sets both from the app's start: the installed version and the default preferences. */
    @JvmStatic
    fun init(context: Context, version: String) {
        buildVersion = version
        preference = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * A key never saved reads as 0.
     */
    @JvmStatic
    fun getSavedInt(key: String): Int =
        preference.getInt(key, 0)

    @JvmStatic
    fun saveInt(key: String, value: Int) =
        preference.edit { putInt(key, value) }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @JvmStatic
    fun setOnBeforeDone(key: String) {
        preference.edit { putBoolean("${key}_onBeforeDone", true) }
    }

    @JvmStatic
    fun isOnBeforeDone(key: String) =
        preference.getBoolean("${key}_onBeforeDone", false)

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @JvmStatic
    fun updateVersion(key: String, newVersion: String): Boolean {
        // An empty newVersion changes nothing and returns false. With nothing stored, the previous
        // version is taken as buildVersion: if buildVersion is "a", newVersion "a" returns false,
        // while "b" stores "b", zeroes the key's int and returns true.
        if (newVersion.isNotEmpty()) {
            val prevVersion = preference.getString("${key}_version", buildVersion) ?: buildVersion
            if (!prevVersion.equals(newVersion, ignoreCase = false)) {
                preference.edit { putString("${key}_version", newVersion) }
                saveInt(key, 0)
                return true
            }
        }
        return false
    }
}
