package app.prefs2

import app.prefs.Preferences

/**
 * Both long accessors sit outside Preferences. putLong returns the store so calls can be chained.
 */
interface PreferenceStore : Preferences {
  @Throws(IllegalAccessException::class, NoSuchFieldException::class)
  fun putLong(key: String, value: Long): Preferences
  fun getLong(key: String, defaultValue: Long): Long
}
