package app.util

import android.util.Log

/**
 * Debug log of the app's own messages (tag "Selreria").
 */
object Logger {
    fun d(msg: String) {
        Log.d("Selreria", msg)
    }
}
