/*
 * A URLSpan whose click hands the stored url to a callback instead of opening spannedUrl.
 */
package app.ui

import android.text.style.URLSpan
import android.view.View

internal class ClickableUrlSpan(private val callback: ((url: String) -> Unit), private val url: String, spannedUrl: String) : URLSpan(spannedUrl) {
    override fun onClick(widget: View) {
        callback(url)
    }
}
