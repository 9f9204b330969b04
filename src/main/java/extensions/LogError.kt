package extensions

import android.util.Log

/**
 * Writes message to the error log.
 */
fun logError(message: String) {
    Log.e("selreria", message)
}
