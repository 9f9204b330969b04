// Stand-in for the kotlinx.android.synthetic package of layout fragment_webview: views looked up by id.
package kotlinx.android.synthetic.main.fragment_webview

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.other.custom.views.CustomToolbarView

val Activity.toolbar: CustomToolbarView get() = findViewById(R.id.toolbar)
val Activity.webview: WebView get() = findViewById(R.id.webview)

val Fragment.toolbar: CustomToolbarView get() = requireView().findViewById(R.id.toolbar)
val Fragment.webview: WebView get() = requireView().findViewById(R.id.webview)
