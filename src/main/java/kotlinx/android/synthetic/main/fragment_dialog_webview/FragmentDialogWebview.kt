// Stand-in for the kotlinx.android.synthetic package of layout fragment_dialog_webview: views looked up by id.
package kotlinx.android.synthetic.main.fragment_dialog_webview

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import de.selreria.app.R

val Activity.ivClose: AppCompatImageView get() = findViewById(R.id.ivClose)
val Activity.webview: WebView get() = findViewById(R.id.webview)

val Fragment.ivClose: AppCompatImageView get() = requireView().findViewById(R.id.ivClose)
val Fragment.webview: WebView get() = requireView().findViewById(R.id.webview)
