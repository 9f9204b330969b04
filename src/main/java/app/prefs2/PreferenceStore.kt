package app.prefs2

import app.prefs.Preferences

/**
 * Both long accessors sit outside Preferences. putLong2 returns the store so calls can be chained.
 */
interface PreferenceStore : Preferences {
  @Throws(IllegalAccessException::class, NoSuchFieldException::class)
  fun putLong2(key: String, value: Long): Preferences
  fun getLong2(key: String, defaultValue: Long): Long
}
