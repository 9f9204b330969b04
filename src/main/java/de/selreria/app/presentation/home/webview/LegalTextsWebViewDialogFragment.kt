/*
 * Shows a legal text in a full-height bottom sheet that cannot be hidden. The text type from the
 * navigation arguments is appended to the base URL's legal-texts path. The page loads in a WebView
 * with JavaScript and DOM storage enabled. Both the accept and close buttons only ask the view
 * model to go back; the sheet closes later, when renderState receives the goBack event.
 */
package de.selreria.app.presentation.home.webview

import android.os.Bundle
import android.webkit.WebChromeClient
import annotations.TypeValue
import app.base.BaseBottomSheetFragment
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import kotlinx.android.synthetic.main.fragment_legal_texts_dialog_webview.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.styleGradientButton
import webpage.WebViewViewModel
import webpage.WebviewArgs
import webpage.WebviewViewState

@TypeValue(R.layout.fragment_legal_texts_dialog_webview)
class LegalTextsWebViewDialogFragment : BaseBottomSheetFragment<WebviewViewState, WebViewViewModel>() {

    // Lazy Inject ViewModel
    private val webViewModel: WebViewViewModel by viewModel()
    /**
     * 1f requests the full height ratio from the base sheet.
     */
    override val heightRatio = 1f
    override fun getViewModel(): WebViewViewModel = webViewModel

    override fun onViewReady(savedInstanceState: Bundle?) {

        val legalTextType = WebviewArgs.fromBundle(requireArguments()).webviewDataModel.legalTextType

        // For example, type 2 gives base_url followed by "/api/legal-texts/2".
        val url = getString(R.string.base_url) + "/api/legal-texts/" + legalTextType


        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true

        webview.loadUrl(url)
        webview.webChromeClient = WebChromeClient()

        btnAccept.styleGradientButton()

        // Both click subscriptions are handed to addDisposables rather than kept in fields.
        addDisposables(

            btnAccept.clicks()
                .subscribe {
                    webViewModel.back()
                },
            ivClose.clicks()
                .subscribe {
                    webViewModel.back()
                }

            )
    }

    override fun isHideable(): Boolean = false

    /**
     * Only goBack is rendered: it closes the sheet. The content comes from the WebView alone.
     */
    override fun renderState(viewState: WebviewViewState) {
        // Dismisses only when the goBack event carries content not yet handled, so a repeated
        // state does not close the sheet twice.
        viewState.goBack?.getContentIfNotHandled()?.let { dismiss() }
    }
}
