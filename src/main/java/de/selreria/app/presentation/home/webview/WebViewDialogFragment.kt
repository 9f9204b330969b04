/*
 * Shows an arbitrary URL in the same kind of full-height, non-hideable bottom sheet. The URL comes
 * from the arguments, and the sheet has only a close button. A close click calls the view model's
 * back(), and the sheet is dismissed once renderState consumes the goBack event.
 */
package de.selreria.app.presentation.home.webview

import android.os.Bundle
import android.webkit.WebChromeClient
import annotations.TypeValue
import app.base.BaseBottomSheetFragment
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import kotlinx.android.synthetic.main.fragment_dialog_webview.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import webpage.UrlWebViewArgs
import webpage.WebViewViewModel
import webpage.WebviewViewState

@TypeValue(R.layout.fragment_dialog_webview)
class WebViewDialogFragment : BaseBottomSheetFragment<WebviewViewState, WebViewViewModel>() {

    // Lazy Inject ViewModel
    private val webViewModel: WebViewViewModel by viewModel()
    override val heightRatio = 1f
    override fun getViewModel(): WebViewViewModel = webViewModel

    override fun onViewReady(savedInstanceState: Bundle?) {

        // The URL is loaded exactly as passed, with no base prefix added.
        val url = UrlWebViewArgs.fromBundle(requireArguments()).url


        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true

        webview.loadUrl(url)
        webview.webChromeClient = WebChromeClient()


        addDisposables(
            ivClose.clicks()
                .subscribe {
                    webViewModel.back()
                }

        )
    }

    override fun isHideable(): Boolean = false

    override fun renderState(viewState: WebviewViewState) {
        // The let runs only when the goBack event's content has not been handled yet.
        viewState.goBack?.getContentIfNotHandled()?.let { dismiss() }
    }
}
