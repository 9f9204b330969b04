/*
 * Implements Preferences on Android SharedPreferences. Puts queue on one shared editor and take
 * effect only after commit or apply. observeInt streams changes through RxSharedPreferences.
 */
package app.prefs

import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Observable

class SharedPreferencesStore constructor(val sharedPreferences: SharedPreferences) : Preferences {

  /**
   * Created once, so every put is held here until commit or apply writes the batch.
   */
  private val editor: SharedPreferences.Editor = sharedPreferences.edit()
  private val rxSharedPreferences = RxSharedPreferences.create(sharedPreferences)

  override fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

  override fun putInt(key: String, value: Int): Preferences {
    editor.putInt(key, value)
    return this
  }

  /**
   * A null key throws here.
   */
  override fun observeInt(key: String?, defaultValue: Int): Observable<Int> = rxSharedPreferences.getInteger(key!!, defaultValue).asObservable()

  /**
   * A null from storage, including a null default, becomes an empty string.
   */
  override fun getString(key: String?, defaultValue: String?): String = sharedPreferences.getString(key, defaultValue) ?: ""

  override fun putString(key: String, value: String): Preferences {
    editor.putString(key, value)
    return this
  }

  override fun commit() {
    editor.commit()
  }

  override fun apply() {
    editor.apply()
  }
}
