/*
 * Key-value settings contract with reads that take a default, puts that return the store for
 * chaining, an Int change stream, and separate commit and apply calls.
 */
package app.prefs

import io.reactivex.Observable

interface Preferences {
  fun getInt(key: String, defaultValue: Int): Int
  fun putInt(key: String, value: Int): Preferences
  fun observeInt(key: String?, defaultValue: Int): Observable<Int>

  fun getString(key: String?, defaultValue: String?): String
  fun putString(key: String, value: String): Preferences

  fun commit()
  fun apply()
}
