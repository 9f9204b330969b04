package webpage

import android.os.Bundle

/**
 * Arguments of the web view dialog: the address to load as it is.
 */
data class UrlWebViewArgs(val url: String) {

    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UrlWebViewArgs {
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            return UrlWebViewArgs(url)
        }
    }
}
