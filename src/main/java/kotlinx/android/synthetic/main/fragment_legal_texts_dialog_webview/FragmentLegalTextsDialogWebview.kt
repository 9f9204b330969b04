// Stand-in for the kotlinx.android.synthetic package of layout fragment_legal_texts_dialog_webview: views looked up by id.
package kotlinx.android.synthetic.main.fragment_legal_texts_dialog_webview

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import de.selreria.app.R

/**
 * ivClose and webview use the same ids as the plain webview dialog, and ivClose also matches the
 * welcome premium dialog, so importing two of these packages into one file makes the names
 * ambiguous.
 */
val Activity.btnAccept: AppCompatTextView get() = findViewById(R.id.btnAccept)
val Activity.ivClose: AppCompatImageView get() = findViewById(R.id.ivClose)
val Activity.webview: WebView get() = findViewById(R.id.webview)

/**
 * Fragment getters throw through requireView() when no view exists.
 */
val Fragment.btnAccept: AppCompatTextView get() = requireView().findViewById(R.id.btnAccept)
val Fragment.ivClose: AppCompatImageView get() = requireView().findViewById(R.id.ivClose)
val Fragment.webview: WebView get() = requireView().findViewById(R.id.webview)
