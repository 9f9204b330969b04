/*
 * Wraps a SharedPreferencesStore and forwards the int and string methods, commit and apply
 * unchanged. Long values bypass the store: putLong reaches its private editor field and getLong
 * its sharedPreferences field by reflection, so both depend on those field names.
 */
package app.prefs2

import android.content.SharedPreferences
import app.prefs.Preferences
import app.prefs.SharedPreferencesStore
import io.reactivex.Observable

class SharedPreferenceStore(val prefs: SharedPreferencesStore) : PreferenceStore {

  override fun putInt(key: String, value: Int): Preferences {
    return prefs.putInt(key, value)
  }

  override fun getString(key: String?, defaultValue: String?): String {
    return prefs.getString(key, defaultValue)
  }

  override fun putString(key: String, value: String): Preferences {
    return prefs.putString(key, value)
  }

  override fun observeInt(key: String?, defaultValue: Int): Observable<Int> {
    return prefs.observeInt(key, defaultValue)
  }

  override fun getInt(key: String, defaultValue: Int): Int {
    return prefs.getInt(key, defaultValue)
  }

  override fun commit() {
    prefs.commit()
  }

  override fun apply() {
    prefs.apply()
  }

  // Writes through the store's editor field, looked up by reflection.
  @Throws(IllegalAccessException::class, NoSuchFieldException::class)
  override fun putLong(key: String, value: Long): Preferences {
    val b = SharedPreferencesStore::class.java.getDeclaredField("editor")
    b.isAccessible = true
    val ed = b.get(prefs)
    (ed as SharedPreferences.Editor).putLong(key, value)
    // Returns the wrapped store, not this wrapper. The value stays staged in the editor until its
    // changes are applied or committed.
    return prefs
  }

  // Reads through the store's SharedPreferences field, looked up by reflection.
  override fun getLong(key: String, defaultValue: Long): Long {
    val c = SharedPreferencesStore::class.java.getDeclaredField("sharedPreferences")
    c.isAccessible = true
    val pref = c.get(prefs)
    // This reads saved values, so a putLong not yet applied or committed is not seen.
    // getDeclaredField throws NoSuchFieldException if the field is absent.
    return (pref as SharedPreferences).getLong(key, defaultValue)
  }

}
